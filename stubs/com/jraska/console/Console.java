// Stand-in for jraska's Console (com.jraska.console), which no registry serves. The app only writes
// lines to it; they are kept here, in order, as the console would show them.
package com.jraska.console;

import java.util.ArrayList;
import java.util.List;

public final class Console {

    private static final List<String> lines = new ArrayList<>();

    private Console() {
    }

    public static synchronized void writeLine(String line) {
        lines.add(line);
    }

    /** Every line written so far. */
    public static synchronized List<String> getLines() {
        return new ArrayList<>(lines);
    }
}
