/*
 * Runs the login screen inside the BaseActivity frame. The start methods build the intent,
 * onCreate inflates the layout and disables the other drawer entries, and onStart injects
 * dependencies and fills the fields from the stored user. Tapping the enter button writes the
 * typed login and password into that user, marked not valid, and checks them locally; only if they
 * pass does it run AuthenticateUser with this activity as listener. The listener callbacks share
 * the dialog field: onPreExecute opens a progress dialog, and onResult turns it into a message,
 * finishes on success and posts ATUALIZAR on the EventBus.
 */
package br.com.bravator.mobile.views.configuracoes;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import br.com.bravator.mobile.BaseApp;
import br.com.bravator.mobile.R;
import br.com.bravator.mobile.authentication.AuthenticateUser;
import br.com.bravator.mobile.componentes.BaseActivity;
import br.com.bravator.mobile.componentes.Edit.PasswordEditText;
import br.com.bravator.mobile.componentes.enums.TipoAlertaEnum;
import br.com.bravator.mobile.db.UserControl;
import br.com.bravator.mobile.di.Injector;
import br.com.bravator.mobile.domain.RetornoLogin;
import br.com.bravator.mobile.gcm.RegistrationIntentService;
import br.com.bravator.mobile.models.entity.Usuario;
import br.com.bravator.mobile.seguranca.SegurancaUsuario;
import br.com.bravator.mobile.utils.UtilsAlertas;
import br.com.bravator.mobile.utils.UtilsAndroid;
import br.com.bravator.mobile.utils.UtilsBotoes;
import br.com.bravator.mobile.utils.UtilsStrings;
import br.com.bravator.mobile.utils.component.observercomponent.EventBus;
import br.com.bravator.mobile.utils.component.observercomponent.ObserverType;
import br.com.bravator.mobile.utils.constantes.Constantes;
import br.com.bravator.mobile.views.network.NetworkActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import io.realm.Realm;

import javax.inject.Inject;

public class LoginActivity extends BaseActivity implements AuthenticateUser.OnResultListener {

	@BindView(R.id.login_email)
	public EditText email;
	@BindView(R.id.login_senha)
	public PasswordEditText senha;

	public Usuario mUser;

	@Inject
	public UserControl mUserControl;

	@Inject
	public SegurancaUsuario mSegurancaUsuario;

	private SweetAlertDialog dialog;

	@Inject
	Realm realm;

	/**
	 * Passes a null bundle and no flags, so the intent carries FLAG_ACTIVITY_NEW_TASK alone.
	 */
	public static void start(Context context) {
		LoginActivity.start(context, null);
	}

	public static void start(Context context, Bundle bundle, int... flags) {
		Intent intent = LoginActivity.getIntent(context, bundle, flags);
		context.startActivity(intent);
	}

	// Abre a tela de login trazendo uma resposta referente a uma requisiçao
	public static void startForResult(Activity act, Bundle bundle, int requestCode, int... flags) {
		Intent intent = LoginActivity.getIntent(act, bundle, flags);
		// A new task would answer the request at once with a cancel.
		intent.setFlags(intent.getFlags() & ~Intent.FLAG_ACTIVITY_NEW_TASK);
		act.startActivityForResult(intent, requestCode);
	}

	private static Intent getIntent(Context context, Bundle bundle, int... flags) {

		Intent intent = new Intent(context, LoginActivity.class);

		// set up the bundle, if any
		if (bundle != null) {
			intent.putExtras(bundle);
		}

		// setFlags replaces every flag, so it must come before the loop; flags
		// {FLAG_ACTIVITY_CLEAR_TOP} end as NEW_TASK | CLEAR_TOP, and an empty varargs array adds
		// nothing.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

		// set up the flags, if any
		for (int flag : flags) {
			intent.addFlags(flag);
		}

		return intent;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState, Boolean teste) {

		// Inflates into the base activity's mFrameLayout rather than replacing the content view,
		// and it has to run before ButterKnife.bind so the email and senha views exist when they
		// are bound.
		getLayoutInflater().inflate(R.layout.activity_login, mFrameLayout);
		// ADJUST_RESIZE shrinks the window when the keyboard opens, so the fields and button stay
		// reachable.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

		ButterKnife.bind(this);

		Menu menu = navigationView.getMenu();

		// Desabilitando os demais botoes do menu
		UtilsBotoes.desabilitarBotaoMenu(
				menu,
				false,
				R.id.nav_clientes,
				R.id.nav_comlmkt,
				R.id.nav_mobile,
				R.id.nav_network,
				R.id.nav_recarregar
		);

		// Marcando o menu
		menu.findItem(R.id.nav_login).setChecked(true);

	}

	@Override
	protected void onStart() {
		super.onStart();

		// Injection happens here and not in onCreate, so mUserControl and realm are null until the
		// first onStart; realm is reassigned on each start after onStop has closed the previous
		// one.
		Injector.getInstance().getInject().inject(this);

		this.mUser = mUserControl.getUsuario();

		email.setText(this.mUser.getLogin());
		senha.setText(this.mUser.getSenha());

	}

	@OnClick(R.id.login_entrar)
	public void entrar(View view) {
		this.mUser = mUserControl.getUsuario();

		// The setters run inside executeTransaction because Realm rejects changes to a managed
		// object outside a write transaction.
		realm.executeTransaction(new Realm.Transaction() {
			@Override
			public void execute(Realm realm) {
				mUser.setSenha(senha.getText().toString().trim());
				mUser.setLogin(email.getText().toString().trim());
				// Valido is reset on every attempt, even when the local check below then fails.
				mUser.setValido(false);

			}
		});

		mUserControl.setUsuario(mUser);

		// The check reads the trimmed values just stored, so a password of only spaces counts as
		// empty and no request is made.
		if (validaUsuario()) {
			new AuthenticateUser().withResultListener(this).execute(true);
		}
	}

	@Override
	public void onBackPressed(){
		// Back has three outcomes: an open drawer is closed first; without the LOGINCALL extra it
		// exits the app; with it the caller receives RESULT_LOGIN_ACTIVITY_FAIL.
		if (drawer.isDrawerOpen(GravityCompat.START)) {
			drawer.closeDrawer(GravityCompat.START);
		} else if (!getIntent().hasExtra(Constantes.campos.LOGINCALL)) {
			//Fecha o aplicativo
			UtilsAndroid.menu_actExit(this);
		}else {
			setResult(Constantes.RESULT_LOGIN_ACTIVITY_FAIL);
			finish();
		}
	}

	/**
	 * Tests in order and marks only the first failing field; login "abc" with an empty password
	 * shows just "Email invalido." and returns false.
	 */
	private Boolean validaUsuario(){
		if (this.mUser.getLogin().isEmpty()) {
			email.setError("Campo obrigatório");
		} else if (!UtilsStrings.isEmailValido(this.mUser.getLogin())) {
			email.setError("Email invalido.");
		} else if (this.mUser.getSenha().isEmpty()) {
			senha.setError("Campo obrigatório");
		} else {
			return true;
		}
		return false;
	}

	@OnClick(R.id.login_canUsuario)
	public void cadUsuario(View view) {
		Intent it = new Intent(this, NetworkActivity.class);
		// The extra key is the server address joined to the constant, with value true.
		it.putExtra(BaseApp.getEnderecoServidor() + Constantes.NETWORKCADASTROUSER, true);
		startActivity(it);
	}

	@Override
	protected void onStop() {
		super.onStop();
		realm.close(); // Remember to close Realm when done.
	}

	@Override
	public boolean onNavigationItemSelected(@NonNull MenuItem item) {
		boolean retorno = false;

		int id = item.getItemId();

		// The login entry is the screen already shown, so it only closes the drawer and reports
		// the item handled.
		if (id == R.id.nav_login) {
			drawer.closeDrawer(GravityCompat.START);
			retorno = true;
		}else{
			retorno = super.onNavigationItemSelected(item);
		}
		return retorno;
	}

	@Override
	protected void onFragmentChange(Fragment fragment) {

	}


	/**
	 * Reuses the progress dialog in every case: WARNING, ERROR and NO_CONNECT turn it into an
	 * alert with a button, SUCCESS dismisses it and shows a toast, anything else just dismisses
	 * it; NO_CONNECT ignores rt, the other texted cases need it non-null.
	 */
	public void messageBindRetornoLogin(TipoAlertaEnum result, RetornoLogin rt){
		switch (result){
			case WARNING:
				UtilsAlertas.alertaWarningWithButton(rt.getTexto(), dialog);
				break;
			case ERROR:
				UtilsAlertas.alertaErrorWithButton(rt.getTexto(), dialog);
				break;
			case SUCCESS:
				UtilsAlertas.stopDialog(dialog);
				Toast.makeText(this, rt.getTexto(), Toast.LENGTH_LONG).show();
				break;
			case NO_CONNECT:
				UtilsAlertas.alertaWithButton("Erro", Constantes.ERROCONEXAO, R.drawable.ic_error_outline_black_48dp, dialog);
				break;
			default:
				UtilsAlertas.stopDialog(dialog);
				break;
		}
	}

	@Override
	public void onResult(TipoAlertaEnum result, RetornoLogin retornoLogin) {
		messageBindRetornoLogin(result, retornoLogin);
		// Only SUCCESS has extra steps, refreshing the registration and closing the screen.
		switch (result){
			case SUCCESS:
				RegistrationIntentService.atualizar(null);
				finish();
				break;
		}

		// Posted for every result, failures included.
		EventBus.getInstance().post(ObserverType.ATUALIZAR);
	}

	@Override
	public void onPreExecute(){
		// Posted to the main looper so the dialog is built on the UI thread whatever thread makes
		// this call.
		new Handler(getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				dialog = UtilsAlertas.startAlertaProgressbar(Constantes.VERIFICANDOLOGIN, LoginActivity.this);
			}
		});
	}
}
