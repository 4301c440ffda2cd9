/*
 * Deletes entries in one folder whose last modification is more than the configured number of days
 * old. The age comes from UtilsDatas.diasEntreDatas. Each deletion result is logged, and any
 * exception ends the pass and is logged.
 */
package br.com.bravator.mobile.utils.component;

import br.com.bravator.mobile.utils.L;
import br.com.bravator.mobile.utils.UtilsDatas;

import java.io.File;
import java.util.Date;

public class TrashFileControl {

    private Integer timeLimit = 0;

    public TrashFileControl(Integer timeLimitDays) {
        timeLimit = timeLimitDays;
    }

    public void clear(String path) {
        try {
            File dir = new File(path);
            if (dir.exists()) {
                for (File f : dir.listFiles()) {
                    // Uses a strict comparison: with a limit of 7, a file 7 days old is kept and
                    // one 8 days old is deleted. Only direct children are visited, and a subfolder
                    // is removed only if it is empty.
                    if (UtilsDatas.diasEntreDatas(new Date(f.lastModified()), new Date()) > timeLimit) {
                        if (f.delete()) {
                            L.i(f.getName() + " Deletado com sucesso");
                        } else {
                            L.e("Falha ao deletar " + f.getName());
                        }
                    }
                }
            }
        } catch (Exception e) {
            L.e(e.toString());
        }
    }
}
