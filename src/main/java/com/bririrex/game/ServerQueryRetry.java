package com.bririrex.game;

import com.bririrex.game.model.SGResult;

/** The next try of the server query, for the same proxy and fallback. */
final class ServerQueryRetry implements Runnable {
    private final ServerQueryResult failed;
    private final SGResult fallback;

    ServerQueryRetry(ServerQueryResult failed, SGResult fallback) {
        this.failed = failed;
        this.fallback = fallback;
    }

    @Override
    public void run() {
        new Thread(new ServerQuery(failed.query.proxy, fallback)).start();
    }
}
