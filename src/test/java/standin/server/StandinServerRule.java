package standin.server;

import org.junit.rules.ExternalResource;

/**
 * Test helper: starts a fresh stand-in server (own port, fresh state) for each test and points the
 * app at it through the setting playme.server.url; afterwards stops it and restores the setting.
 */
public class StandinServerRule extends ExternalResource {
    public StandinServer server;
    private String previous;

    @Override
    protected void before() throws Throwable {
        server = StandinServer.start(0);
        previous = System.getProperty(StandinServer.URL_PROPERTY);
        System.setProperty(StandinServer.URL_PROPERTY, server.baseUrl());
    }

    @Override
    protected void after() {
        if (previous == null) System.clearProperty(StandinServer.URL_PROPERTY);
        else System.setProperty(StandinServer.URL_PROPERTY, previous);
        server.stop();
    }
}
