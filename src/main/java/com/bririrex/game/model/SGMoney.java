package com.bririrex.game.model;

import java.math.BigDecimal;

/** An amount of money in fen. */
public class SGMoney {
    private final long fen;

    public SGMoney(long fen) {
        this.fen = fen;
    }

    public BigDecimal valueOfRMBYuan() {
        return BigDecimal.valueOf(fen, 2);
    }
}
