/*
 * Sets up the app when its process starts: onCreate stores the singleton and runs init, which
 * wires logging, preferences, the encrypted Realm database, dependency injection, a database
 * cleanup pass, icon sets and analytics. getConfigDB builds the Realm configuration from a key
 * kept in preferences. getEnderecoServidor picks the server address from the debug preferences.
 * The static instance stays null until onCreate runs.
 */
package br.com.bravator.mobile;

import android.support.multidex.MultiDexApplication;
import android.util.Base64;

import br.com.bravator.mobile.db.GCForDB;
import br.com.bravator.mobile.di.Injector;
import br.com.bravator.mobile.logs.Analytics;
import br.com.bravator.mobile.models.schemas.InitialVersion;
import br.com.bravator.mobile.models.schemas.MigrationDB;
import br.com.bravator.mobile.utils.L;
import br.com.bravator.mobile.utils.Preferencias$Processed;
import br.com.bravator.mobile.utils.UtilsFiles;
import br.com.bravator.mobile.utils.UtilsSeguranca;
import br.com.bravator.mobile.utils.component.observercomponent.EventTypeObserved;
import br.com.bravator.mobile.utils.component.observercomponent.EventTypeObservedData;
import br.com.bravator.mobile.utils.constantes.Constantes;

import com.beardedhen.androidbootstrap.TypefaceProvider;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.io.File;

import javax.inject.Inject;

public class BaseApp extends MultiDexApplication {

	private static BaseApp mInstance;

	/**
	 * Set by BaseApp_MembersInjector, and finalize closes it if it is still open.
	 */
	@Inject
	public Realm mRealm;

	public static BaseApp getInstance() {
		return mInstance;
	}

	/**
	 * Returns the debug IP stored in preferences when debugging is enabled there, and the fixed
	 * production address otherwise, so preferences must already be initialized.
	 */
	public static String getEnderecoServidor() {
		if (Preferencias$Processed.getInstance().getDebugEnable())
			return Preferencias$Processed.getInstance().getDebugIp();
		return "https://app.backend.example";
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Stored before init so that code reached during init can already call getInstance.
		mInstance = this;
		init();
	}

	/**
	 * Order matters: preferences must be initialized before getConfigDB reads the stored key, and
	 * Realm.init must precede setDefaultConfiguration and getDefaultInstance. The injector is
	 * created right after the default Realm configuration exists, before the cleanup uses it.
	 */
	public void init() {
		L.setLogListener(new LogControl());
		Preferencias$Processed.getInstance().initialize(this);
		Realm.init(this);
		Realm.setDefaultConfiguration(getConfigDB());
		new Injector(this);
		// Opens the default Realm only to log where its file lives, then closes it so no instance
		// stays open.
		Realm realm = Realm.getDefaultInstance();
		L.i("[UtilsDB.class]: Realm config ---> "
				+ realm.getConfiguration().getRealmDirectory() + "/"
				+ realm.getConfiguration().getRealmFileName());
		realm.close();
		new GCForDB().Executar();
		TypefaceProvider.registerDefaultIconSets();
		Analytics.initialize(this, String.valueOf(BuildConfig.VERSION_CODE));
	}

	public RealmConfiguration getConfigDB() {
		// When the stored key is null or empty, as on first run, a default key is Base64-encoded
		// and saved, so later launches decode the same key and can open the same encrypted file.
		if (Preferencias$Processed.getInstance().getDbk() == null || Preferencias$Processed.getInstance().getDbk().isEmpty())
			Preferencias$Processed.getInstance().setDbk(Base64.encodeToString(UtilsSeguranca.getKeyDef(), Base64.DEFAULT));
		byte[] key = Base64.decode(Preferencias$Processed.getInstance().getDbk(), Base64.DEFAULT);
		// Raising schemaVersion needs a matching step in MigrationDB.
		return new RealmConfiguration.Builder()
				.directory(new File(getCaminhoDB(false)))
				.encryptionKey(key)
				.name(Constantes.arquivos.DB_REALM_FINAL)
				.schemaVersion(BuildConfig.DB_VERSION)
				.modules(new InitialVersion())
				.migration(new MigrationDB())
				.build();
	}

	public String getCaminhoDB(Boolean returnFileName) {
		return UtilsFiles.getCaminhoDB(this, returnFileName);
	}

	/**
	 * Gives L the log directory and the enable flag. The flag is read from preferences on every
	 * call, so a change to that preference takes effect without resetting the listener.
	 */
	private class LogControl implements br.com.bravator.mobile.utils.component.LogControl {
		@Override
		public File getFile() {
			return UtilsFiles.getLogDir(BaseApp.this);
		}

		@Override
		public Boolean getEnabled() {
			return Preferencias$Processed.getInstance().getGerarLog();
		}
	}

	/**
	 * Closes the injected Realm if it is still open and empties both observer singletons before
	 * the superclass finalizer runs.
	 */
	@Override
	protected void finalize() throws Throwable {
		if (!mRealm.isClosed())
			mRealm.close();
		EventTypeObserved.getInstance().clear();
		EventTypeObservedData.getInstance().clear();
		super.finalize();
	}
}
