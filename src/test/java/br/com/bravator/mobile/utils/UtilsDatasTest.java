/*
 * Checks date parsing and whole-day differences in UtilsDatas.
 */
package br.com.bravator.mobile.utils;

import static org.junit.Assert.assertEquals;

import java.util.Date;

import org.junit.Test;

public class UtilsDatasTest {

    private static final long HORA = 3600 * 1000L;

    @Test
    public void textoVazioOuIlegivelDaDataAntiga() {
        // Empty or unreadable text gives the epoch, new Date(0), rather than null or an exception.
        assertEquals(new Date(0), UtilsDatas.stringToDate(""));
        assertEquals(new Date(0), UtilsDatas.stringToDate("ontem"));
        // A leap day parses and formats back to the same text.
        assertEquals("2020-02-29", UtilsDatas.dateToString(UtilsDatas.stringToDate("2020-02-29")));
    }

    @Test
    public void diasCompletosEntreDatas() {
        Date inicio = UtilsDatas.stringToDate("2020-03-01");
        // Only whole days count: 23 hours gives 0, 36 hours gives 1, and swapping the dates gives
        // -1.
        assertEquals(0, UtilsDatas.diasEntreDatas(inicio, new Date(inicio.getTime() + 23 * HORA)));
        assertEquals(1, UtilsDatas.diasEntreDatas(inicio, new Date(inicio.getTime() + 36 * HORA)));
        assertEquals(-1, UtilsDatas.diasEntreDatas(new Date(inicio.getTime() + 36 * HORA), inicio));
    }
}
