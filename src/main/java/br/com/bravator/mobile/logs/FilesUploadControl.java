/*
 * Collects diagnostic files and queues them for FTP upload on the IntentService worker thread:
 * every file in the app log directory plus freshly written config, device and permission reports,
 * each mapped to a per-login remote folder. isNecessaryUpload gates a run: no upload marked in
 * progress and more than seven days since the last one. The status kept in Preferencias$Processed
 * goes to ENVIANDO before starting, then ERROR on failure or SUCESSO on completion, when
 * UploadListener also records the time and deletes uploaded files.
 */
package br.com.bravator.mobile.logs;

import android.app.Application;
import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import br.com.bravator.mobile.BaseApp;
import br.com.bravator.mobile.componentes.web.FTPClientAdapter;
import br.com.bravator.mobile.db.UserControl;
import br.com.bravator.mobile.di.Injector;
import br.com.bravator.mobile.utils.L;
import br.com.bravator.mobile.utils.Preferencias$Processed;
import br.com.bravator.mobile.utils.UtilsDatas;
import br.com.bravator.mobile.utils.UtilsFiles;
import br.com.bravator.mobile.utils.UtilsOS;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import net.gotev.uploadservice.ServerResponse;
import net.gotev.uploadservice.UploadInfo;
import net.gotev.uploadservice.UploadNotificationConfig;
import net.gotev.uploadservice.UploadStatusDelegate;

public class FilesUploadControl extends IntentService {

  /**
   * Set in the constructor; supplies the login used in every remote folder and the token in the
   * device report.
   */
  @Inject
  UserControl userControl;

  /**
   * The [[...]] placeholders are filled by the upload service; the notification clears itself on
   * success or error.
   */
  UploadNotificationConfig notificationConfig = new UploadNotificationConfig()
      .setTitle("Enviando arquivos de log")
      .setInProgressMessage("Enviando a [[UPLOAD_RATE]] ([[PROGRESS]])")
      .setCompletedMessage("Arquivos enviados com sucesso.. Tempo: [[ELAPSED_TIME]]")
      .setAutoClearOnSuccess(true)
      .setAutoClearOnError(true);


  public FilesUploadControl() {
    // The name passed to IntentService names its worker thread; injection runs here so userControl
    // is ready before onHandleIntent.
    super(AwesomeString.LOG);
    Injector.getInstance().getInject().inject(this);
  }

  public static void start() {
    L.wtf("Iniciado envio de logs");
    Application app = BaseApp.getInstance();
    Intent intent = new Intent(app, FilesUploadControl.class);
    app.startService(intent);
  }

  public static Boolean isNecessaryUpload(Context context) {
    Date lastUpload = new Date(Preferencias$Processed.getInstance().getDataLogs());
    String status = Preferencias$Processed.getInstance().getStatusLog();
    // Example: status SUCESSO and last upload ten days ago starts a run; status ENVIANDO returns
    // false however old the last upload is. Setting ENVIANDO before start stops a repeat call from
    // queuing a second run.
    if (!AwesomeString.ENVIANDO.equals(status) && (UtilsDatas.diasEntreDatas(lastUpload, new Date()) > 7)) {
      Preferencias$Processed.getInstance().setStatusLog(AwesomeString.ENVIANDO);
      FilesUploadControl.start();
      // Removes the cache directory and everything in it once the upload is started.
      FilesUploadControl.deleteCache(context);
      return true;
    }
    return false;
  }

  private String getDestDirectory(TipoDestino destino) {
    // For login "user1" and CFG this gives "mobile/user1/cfg/".
    return "mobile" + "/" + userControl.getUsuario().getLogin() + "/" + destino.toString() + "/";
  }

  private Map<String, String> uploadLogFiles() {
    L.wtf("   :Processando logs do app");
    // Every entry in the log directory is keyed by its absolute path and sent to the logs folder.
    File[] arqivos = (new File(L.getLogDir())).listFiles();
    Map<String, String> arquivosUpload = new HashMap<>();
    for (File fl : arqivos) {
      arquivosUpload.put(fl.getAbsolutePath(), getDestDirectory(TipoDestino.LOG_FILE));
    }
    return arquivosUpload;
  }

  private String uploadCFG() {
    L.wtf("   :Processando configurações");
    // writeFile appends, so cfg.log keeps growing across runs until the listener deletes it after
    // a successful upload.
    return (new AwesomeString()).add(Preferencias$Processed.getInstance().toString()).writeFile(TipoDestino.CFG, this);
  }

  private String uploadPhoneInfo() {
    L.wtf("   :Processando descrição do dispositivo");
    return new AwesomeString()
        .add(UtilsOS.GetMiniBio())
        .add("Network Status: ".concat(UtilsOS.checkNetworkStatus(this)))
        .add("Network type: ".concat(UtilsOS.getDataType(this)))
        .add("Is a tablet: ".concat(UtilsOS.isTablet(this) ? "Y" : "N"))
        .add("Device ID: ".concat(UtilsOS.getDeviceId(this)))
        .add("Device inch: ".concat(UtilsOS.getDeviceInch(this)))
        .add("TOKEN: ".concat(userControl.getUsuario().getToken()))
        .add(UtilsOS.getInfoFormatted(this, UtilsOS.Device.values()))
        .writeFile(TipoDestino.PHONE_INFO, this);
  }

  private String uploadPermissions() {
    L.wtf("   :Processando permissões");
    PackageManager p = getPackageManager();
    try {
      AwesomeString permissions = new AwesomeString();
      PackageInfo pInfo = p.getPackageInfo(getPackageName(), PackageManager.GET_PERMISSIONS);
      String[] reqPermission = pInfo.requestedPermissions;
      permissions.add("Application: " + pInfo.applicationInfo.loadLabel(p).toString() + ":" + pInfo.versionCode);
      permissions.add("   Package name: " + pInfo.packageName);
      if (reqPermission != null) {
        permissions.add("               permission list : ");
        for (String aReqPermission : reqPermission) {
          // Each requested permission is listed with T when currently granted and F otherwise.
          if (ContextCompat.checkSelfPermission(this, aReqPermission) == PackageManager.PERMISSION_GRANTED) {
            permissions.add("                                            T           " + aReqPermission);
          } else {
            permissions.add("                                            F           " + aReqPermission);
          }
        }
      }
      return permissions.writeFile(TipoDestino.PERMISSIONS, this);
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    }
    // Reached only when the app's own package info cannot be read.
    return null;
  }

  /**
   * Deletes depth-first, removing a directory only after all its children; the first child that
   * fails to delete stops the walk and returns false, and a null or missing path also returns
   * false.
   */
  public static boolean deleteDir(File dir) {
    if (dir != null && dir.isDirectory()) {
      String[] children = dir.list();
      for (int i = 0; i < children.length; i++) {
        boolean success = deleteDir(new File(dir, children[i]));
        if (!success) {
          return false;
        }
      }
      return dir.delete();
    } else if (dir != null && dir.isFile()) {
      return dir.delete();
    } else {
      return false;
    }
  }

  public static void deleteCache(Context context) {
    try {
      // Any exception from reaching or deleting the cache is swallowed.
      File dir = context.getCacheDir();
      FilesUploadControl.deleteDir(dir);
    } catch (Exception ignored) {
    }
  }

  @Override
  protected void onHandleIntent(Intent intent) {
    // Any exception while collecting or queuing sets status ERROR; otherwise the status stays
    // ENVIANDO until the listener changes it.
    try {
      L.wtf("Processando logs");
      Map<String, String> files = new HashMap<>();
      files.putAll(uploadLogFiles());
      // Keys are local paths and values remote folders; since it is a HashMap, a repeated path
      // keeps only its last folder.
      files.put(uploadCFG(), getDestDirectory(TipoDestino.CFG));
      files.put(uploadPhoneInfo(), getDestDirectory(TipoDestino.PHONE_INFO));
      files.put(uploadPermissions(), getDestDirectory(TipoDestino.PERMISSIONS));

      L.wtf("FTP: Enviado para fila");
      // The listener gets the map's key set so it knows which local files to delete after upload.
      FTPClientAdapter.uploadFile(this, files, notificationConfig, new UploadListener(files.keySet()));
      // This event marks the files as queued, not as delivered.
      Analytics.sendMintEvent("Upload:" + (new Date()).toString() + ":" + userControl.getUsuario().getLogin());
    } catch (Exception e) {
      e.printStackTrace();
      Preferencias$Processed.getInstance().setStatusLog(AwesomeString.ERROR);
    }
  }

  @SuppressWarnings("ResultOfMethodCallIgnored")
  public static class UploadListener implements UploadStatusDelegate {
    Set<String> files;

    public UploadListener(Set<String> files) {
      this.files = files;
    }

    @Override
    public void onProgress(Context context, UploadInfo uploadInfo) {

    }

    @Override
    public void onError(Context context, UploadInfo uploadInfo, Exception exception) {
      L.e("Erro durante o upload \n", exception);
      Preferencias$Processed.getInstance().setStatusLog(AwesomeString.ERROR);
    }

    @Override
    public void onCompleted(Context context, UploadInfo uploadInfo, ServerResponse serverResponse) {
      // The upload time is stored first, which is the date isNecessaryUpload measures the seven
      // days from.
      Preferencias$Processed.getInstance().setDataLogs((new Date()).getTime());
      L.wtf("Upload concluido");
      Preferencias$Processed.getInstance().setStatusLog(AwesomeString.SUCESSO);
      if (uploadInfo.getSuccessfullyUploadedFiles() != null) {
        for (String fileName : files) {
          File file = new File(fileName);
          // A file is deleted only when its name is in the successfully uploaded list and it is
          // not the current log file, which is kept.
          if (!file.getName().equals(L.getCurrentLogFile())
              && uploadInfo.getSuccessfullyUploadedFiles().contains(file.getName())) {
            UtilsFiles.deleteFile(file, context);
          }
        }
      }
    }

    @Override
    public void onCancelled(Context context, UploadInfo uploadInfo) {
    }
  }

  /**
   * Builds text line by line, each add followed by a newline, and writes it to a file; it also
   * holds the status strings and the service name.
   */
  private class AwesomeString {
    public static final String LOG = "LOG:FilesUploadControl";
    private static final String ENVIANDO = "_ENV_ls";
    private static final String ERROR = "_ERROR_ls";
    private static final String SUCESSO = "_S_ls";
    private static final String CLB = "\n";

    private String str = "";

    public AwesomeString add(String str) {
      this.str = this.str.concat(str).concat(CLB);
      return this;
    }

    @SuppressWarnings("SameParameterValue")
    private String writeFile(TipoDestino tipoDestino, Context context) {
      File dir = UtilsFiles.getDir(context, tipoDestino.toString());
      String fileName = "/" + tipoDestino.toString() + ".log";
      // e.g. the CFG directory path followed by "/cfg.log".
      String filePath = dir + fileName;
      // Opened in append mode; a write error is only printed and the path is still returned.
      try (FileWriter fw = new FileWriter(filePath, true)) {
        fw.append(str).append(CLB).flush();
      } catch (IOException e) {
        e.printStackTrace();
      }
      return filePath;
    }
  }

  /**
   * Each value's toString is its folder name, used both for the local directory and the remote
   * path.
   */
  private enum TipoDestino {
    LOG_FILE("logs"),
    CFG("cfg"),
    PERMISSIONS("permissions"),
    PHONE_INFO("phone_info");

    private String dir;

    TipoDestino(String dir) {
      this.dir = dir;
    }

    @Override
    public String toString() {
      return dir;
    }
  }
}
