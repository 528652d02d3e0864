package standin.server;

import org.junit.rules.ExternalResource;

/**
 * Test helper: starts a fresh stand-in server (own port, fresh state) for each test and points the
 * app at it through the setting playme.server.url; stops it afterwards.
 */
public class StandinServerRule extends ExternalResource {
    public StandinServer server;

    @Override
    protected void before() throws Throwable {
        server = StandinServer.start(0);
        System.setProperty(StandinServer.URL_PROPERTY, server.baseUrl());
    }

    @Override
    protected void after() {
        System.clearProperty(StandinServer.URL_PROPERTY);
        server.stop();
    }
}
