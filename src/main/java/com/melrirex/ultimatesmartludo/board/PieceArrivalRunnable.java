/*
 * Lays out every token sharing a cell with the given token once it arrives.
 */
package com.melrirex.ultimatesmartludo.board;

final class PieceArrivalRunnable implements Runnable {
    final Token piece;

    PieceArrivalRunnable(Token piece) {
        this.piece = piece;
    }

    @Override
    public final void run() {
        TokenLayout.layoutTokens(this.piece.getTokensOnSameCell());
    }
}
