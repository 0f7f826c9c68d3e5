/* Stand-in for ZBar's Java binding (net.sourceforge.zbar; its native library is not served for
 * the JVM): the symbols found by the last ImageScanner.scanImage, iterated by the app. */
package net.sourceforge.zbar;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class SymbolSet implements Iterable<Symbol> {
    private final List<Symbol> symbols;

    SymbolSet(List<Symbol> symbols) {
        this.symbols = Collections.unmodifiableList(symbols);
    }

    @Override
    public Iterator<Symbol> iterator() {
        return symbols.iterator();
    }
}
