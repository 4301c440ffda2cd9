/*
 * Measures the default Realm database file, reports its size in kilobytes to Mint and stores it
 * under LOGS_UPLOAD; any exception is swallowed, so callers never see a failure.
 */
package br.com.bravator.mobile.logs;

import br.com.bravator.mobile.db.KeyValueControl;
import br.com.bravator.mobile.utils.constantes.Constantes;

import com.splunk.mint.Mint;

import io.realm.Realm;

import java.io.File;

public class DataCollector {
  public void getDbSize() {
    try {
      Realm realm = Realm.getDefaultInstance();
      File fl = new File(realm.getConfiguration().getPath());
      realm.close();
      if (fl.exists()) {
        // Integer division truncates, e.g. 5000 bytes gives 4 Kb.
        Integer file_size = Integer.parseInt(String.valueOf(fl.length() / 1024));
        Mint.logEvent("realm size: " + file_size.toString() + " Kb");
        Mint.flush();
        KeyValueControl.setValue(Constantes.configuracaoDB.LOGS_UPLOAD, String.valueOf(file_size));
      }
    } catch (Exception ignored) {
    }
  }
}
