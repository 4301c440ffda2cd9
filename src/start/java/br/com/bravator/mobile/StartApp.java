/*
 * Drives the app end to end inside Robolectric. It starts a local backend and an FTP server and
 * points the app's debug address at the backend. It then walks from the permission screen through
 * login, pushed notifications, opening a protocol and downloading its attachments, and each
 * navigation menu entry. Each next activity is built from the intent the previous screen started,
 * and esperar advances the main looper in real-time steps so posted work and replies can land.
 * salvar draws each screen reached into a PNG whose number records the order of visits.
 */
package br.com.bravator.mobile;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

import br.com.bravator.mobile.backend.LocalBackend;
import br.com.bravator.mobile.backend.LocalFtp;
import br.com.bravator.mobile.componentes.BaseActivity;
import br.com.bravator.mobile.componentes.web.FTPClientAdapter;
import br.com.bravator.mobile.gcm.JBGcmListenerService;
import br.com.bravator.mobile.utils.Preferencias$Processed;
import br.com.bravator.mobile.views.VerificaPermissoes;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * The README's start command: runs the app in Robolectric from its launcher against the local
 * backend, as a user goes through it, and saves a PNG of each screen it reaches in target/screens.
 * The login is the local backend's user, or -Dlogin=... -Dsenha=...
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h731dp")
public class StartApp {

	/**
	 * Relative to the working directory the run starts in.
	 */
	private static final File TELAS = new File("target/screens");
	/**
	 * Incremented on each save, giving the 01-, 02-, … prefixes in the order screens are visited.
	 */
	private int numero;

	@Test
	public void start() throws Exception {
		String login = System.getProperty("login", "usuario@example.com"), senha = System.getProperty("senha", "senha123");
		// The port returned here, not the 0 passed in, is the one used for the debug address
		// below.
		int porta = LocalBackend.start(0, "usuario@example.com:senha123:true");
		// Listens on the port FTPClientAdapter uses in debug mode, with target/ftp-logs as its
		// directory.
		LocalFtp.start(FTPClientAdapter.PORTA_DEBUG, new File("target/ftp-logs"));
		// Debug mode together with this address sends the app's requests to the local backend.
		Preferencias$Processed.getInstance().setDebugEnable(true);
		Preferencias$Processed.getInstance().setDebugIp("http://127.0.0.1:" + porta);
		TELAS.mkdirs();

		Activity atual = Robolectric.buildActivity(VerificaPermissoes.class).setup().get();
		salvar(atual, "permissao");
		esperar(1000);                                            // the user answers the permission request
		// Reports the storage permission as granted under request code 2; VerificaPermissoes then
		// starts the next activity, which is read from its shadow below.
		atual.onRequestPermissionsResult(2, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
				new int[]{PackageManager.PERMISSION_GRANTED});
		esperar(400);
		// controlador builds the activity named in the started intent and brings it up.
		ActivityController<? extends Activity> home = controlador(shadowOf(atual).getNextStartedActivity());
		atual = home.get();                                       // Main, which sends a new user to login
		esperar(400);
		// Main's request to open login is kept so that the login result can be delivered back to
		// it later.
		Intent pedido = shadowOf(atual).getNextStartedActivity();
		// Main is paused and stopped while login is in front, as would happen on a device.
		home.pause().stop();
		Activity telaLogin = controlador(pedido).get();
		salvar(telaLogin, "login");
		((EditText) telaLogin.findViewById(R.id.login_email)).setText(login);
		((EditText) telaLogin.findViewById(R.id.login_senha)).setText(senha);
		telaLogin.findViewById(R.id.login_entrar).performClick();
		// Polls up to 500 times, with at least 10 ms of real time each, until login finishes; on a
		// timeout the run carries on, and the next screenshot shows whatever state was reached.
		for (int i = 0; i < 500 && !telaLogin.isFinishing(); i++) esperar(10);
		salvar(telaLogin, "login-resposta");
		System.out.println("Login: " + ShadowToast.getTextOfLatestToast());
		// Hands login's result code and data to Main as the answer to the kept request; Main is
		// then restarted and resumed.
		shadowOf(atual).receiveResult(pedido, shadowOf(telaLogin).getResultCode(), shadowOf(telaLogin).getResultIntent());
		home.restart().resume();
		esperar(300);

		// Three pushes go through the GCM listener service; the third reuses id 1 and its title
		// with a different user.
		push("1", "Impressora sem toner", "INCLUSAO_MENSAGEM", "Maria");
		push("2", "Acesso ao sistema", "INCLUSAO_PARTICIPANTE", "João");
		push("1", "Impressora sem toner", "INCLUSAO_MENSAGEM", "Carlos");
		esperar(300);
		salvar(atual, "protocolos");
		((DrawerLayout) atual.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START);
		esperar(500);
		salvar(atual, "menu");
		DrawerLayout gaveta = atual.findViewById(R.id.drawer_layout);
		// Closed without animation so that the next click reaches the list directly.
		gaveta.closeDrawer(GravityCompat.START, false);
		// A protocol opened from the list, and its two attachments downloaded (Android's WebView hands a
		// download link to the download listener).
		UltimateRecyclerView lista = atual.findViewById(R.id.protocolos_lista);
		// Clicks the first row's content area, which opens the protocol screen.
		lista.mRecyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.content_protocolo).performClick();
		esperar(300);
		home.pause().stop();
		Activity protocolo = abrir(shadowOf(atual).getNextStartedActivity());
		salvar(protocolo, "protocolo");
		WebView pagina = protocolo.findViewById(R.id.wvWeb);
		System.out.println("Página: " + shadowOf(pagina).getLastLoadedUrl());
		for (String anexo : new String[]{"arquivo.txt", "pacote.zip"}) {
			// Calls the page's download listener as a WebView does for an attachment link under
			// the server's /download path; .zip files get application/zip, and the other file gets
			// text/plain.
			shadowOf(pagina).getDownloadListener().onDownloadStart(BaseApp.getEnderecoServidor() + "/download/" + anexo,
					"", "attachment; filename=\"" + anexo + "\"", anexo.endsWith(".zip") ? "application/zip" : "text/plain", -1);
			// Gives each download 1.5 s before the next one starts.
			esperar(1500);
		}
		protocolo.finish();
		home.restart().resume();
		esperar(300);
		salvar(atual, "protocolos-lidos");

		// Each menu entry either starts another activity or changes Main's own content. Either way
		// it ends in one screenshot named after the item's resource entry, for example
		// nav_network.
		for (int item : new int[]{R.id.nav_network, R.id.nav_clientes, R.id.nav_comlmkt, R.id.nav_configuracoes, R.id.nav_download}) {
			NavigationView menu = atual.findViewById(R.id.navigation_view);
			((BaseActivity) atual).onNavigationItemSelected(menu.getMenu().findItem(item));
			gaveta.closeDrawer(GravityCompat.START, false);
			esperar(500);
			Intent aberta = shadowOf(atual).getNextStartedActivity();
			// No intent, or one without an explicit component, is taken to mean the entry stayed
			// inside Main, so Main is the screen saved.
			if (aberta == null || aberta.getComponent() == null) {
				WebView web = atual.findViewById(R.id.wvWeb);
				if (web != null) {                          // the blank page has loaded: as Android reports it
					shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
					System.out.println("Página: " + shadowOf(web).getLastLoadedUrl());
				}
				salvar(atual, atual.getResources().getResourceEntryName(item));
			} else {
				Activity tela = abrir(aberta);
				salvar(tela, atual.getResources().getResourceEntryName(item));
			}
		}
		LocalFtp.stop();
		LocalBackend.stop();
		System.out.println("Telas salvas em " + TELAS.getAbsolutePath());
	}

	private static void push(String id, String titulo, String tipo, String usuario) {
		Intent intent = new Intent().putExtra("from", "start").putExtra("id", id).putExtra("title", titulo)
				.putExtra("tipo", tipo).putExtra("usuario", usuario);
		// Builds the service with the push extras and delivers them through onStartCommand with
		// flags 0 and start id 1.
		Robolectric.buildService(JBGcmListenerService.class, intent).create().startCommand(0, 1);
	}

	private static Activity abrir(Intent intent) throws Exception {
		return controlador(intent).get();
	}

	private static ActivityController<? extends Activity> controlador(Intent intent) throws Exception {
		// Resolves the activity class from the intent's component, runs Robolectric's setup
		// through to a visible state, then lets 300 ms of posted work run.
		ActivityController<? extends Activity> tela = Robolectric.buildActivity(
				Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
		esperar(300);
		return tela;
	}

	private static void esperar(long ms) throws InterruptedException {
		// Each step sleeps 10 ms of wall time and advances the paused main looper by 10 ms, so
		// both delayed messages and replies from other threads get time to arrive.
		for (long fim = System.currentTimeMillis() + ms; System.currentTimeMillis() < fim; Thread.sleep(10)) {
			shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
		}
	}

	private void salvar(Activity tela, String nome) throws Exception {
		View raiz = tela.getWindow().getDecorView();
		// The size is at least 1×1, because createBitmap rejects a zero dimension, which a view
		// not yet laid out would report.
		Bitmap imagem = Bitmap.createBitmap(Math.max(raiz.getWidth(), 1), Math.max(raiz.getHeight(), 1), Bitmap.Config.ARGB_8888);
		raiz.draw(new Canvas(imagem));
		// The fifth save, named menu, becomes 05-menu.png.
		File arquivo = new File(TELAS, String.format("%02d-%s.png", ++numero, nome));
		try (FileOutputStream saida = new FileOutputStream(arquivo)) {
			// PNG is lossless, so the quality value has no effect for it.
			imagem.compress(Bitmap.CompressFormat.PNG, 100, saida);
		}
		System.out.println("Tela " + tela.getClass().getSimpleName() + ": " + arquivo);
	}
}
