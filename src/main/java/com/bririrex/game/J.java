package com.bririrex.game;

import com.bririrex.game.model.SGResult;

/** The next try of the server query, for the same proxy and fallback. */
final class J implements Runnable {
    private final I failed;
    private final SGResult fallback;

    J(I i, SGResult fallback) {
        failed = i;
        this.fallback = fallback;
    }

    @Override
    public final void run() {
        new Thread(new H(failed.query.proxy, fallback)).start();
    }
}
