/* Stand-in for the BoomMenu widget library (com.nightonke.boommenu, not served by any registry):
 * how many pieces (and so menu buttons) a BoomMenuButton has; the app loops over pieceNumber()
 * to add one builder per piece. Only the ham (bar) layouts the app uses are here. */
package com.nightonke.boommenu;

public enum PiecePlaceEnum {
    HAM_1(1), HAM_2(2), HAM_3(3), HAM_4(4), HAM_5(5), HAM_6(6);

    private final int pieces;

    PiecePlaceEnum(int pieces) {
        this.pieces = pieces;
    }

    public int pieceNumber() {
        return pieces;
    }

    static PiecePlaceEnum ofPieces(int n) {
        for (PiecePlaceEnum p : values()) {
            if (p.pieces == n) {
                return p;
            }
        }
        return null;
    }
}
