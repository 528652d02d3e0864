/*
 * Holds per-client behaviour hooks: how callbacks run, which transport factory is used and how
 * request ID stores are made. By default callbacks run on the calling thread, and base64 encoding
 * throws until a subclass overrides it.
 */
package com.draratro.mexi.orb.client;

import com.draratro.mexi.webapi.ArgsCheck;

/**
 * Implementation of this class determines how callbacks are run.
 */
public class OrbClientPolicy{
    private static final String TAG = "OrbClientPolicy";
    public TransportFactory mTransportFactory = new DefaultTransportFactory();
    
    /**
     * Runs the runnable at once on the caller's thread; a null runnable is logged and skipped.
     */
    public void callback(Runnable r){
        if(r != null){
            r.run();
        }else{
            OrbLogger.error(TAG, "No runnable to run");
        }
    }
    
    public String encodeBase64(String creds){
        throw new UnsupportedOperationException("Please inherit and implement OrbClientPolicy#encodeBase64 to use Authentication");
    }

    public <E> RequestIDStore<E> newIntKeyMap(Class<E> clazz){
        return new HashMapIDStore<E>();
    }

    public void setTransportFactory(TransportFactory transportFactory) {
        // A null factory is rejected, so the previous factory stays in place.
        ArgsCheck.rejectNull(transportFactory);
        mTransportFactory = transportFactory;
    }
}
