/*
 * Checks the stored user against the server in the background and reacts to the result. Callers
 * start it either through AuthenticationService or through execute, optionally with a listener.
 * Login injects its fields in onPreExecute, then sends the encrypted user with a blocking Retrofit
 * call in doInBackground. In onPostExecute it passes the ValidaLogin result to the listener;
 * without a listener it shows alerts, may open the login screen and posts ATUALIZAR.
 */
package br.com.bravator.mobile.authentication;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.widget.Toast;

import br.com.bravator.mobile.componentes.enums.TipoAlertaEnum;
import br.com.bravator.mobile.di.Injector;
import br.com.bravator.mobile.domain.RetornoLogin;
import br.com.bravator.mobile.network.LoginInterface;
import br.com.bravator.mobile.seguranca.SegurancaUsuario;
import br.com.bravator.mobile.seguranca.ValidaLogin;
import br.com.bravator.mobile.utils.L;
import br.com.bravator.mobile.utils.UtilsAlertas;
import br.com.bravator.mobile.utils.UtilsGeral;
import br.com.bravator.mobile.utils.component.observercomponent.EventBus;
import br.com.bravator.mobile.utils.component.observercomponent.ObserverType;
import br.com.bravator.mobile.views.configuracoes.LoginActivity;

import com.splunk.mint.Mint;

import java.io.IOException;
import java.util.Date;

import javax.inject.Inject;

import retrofit2.Call;

public class AuthenticateUser {
	private OnResultListener resultListener;
	/**
	 * Static, so every execute overwrites it, and a task still running reads the latest value in
	 * onPostExecute, not the value it started with.
	 */
	private static Boolean validarLogin = true;

	public static void start(Activity activity) {
		Intent it = new Intent(activity, AuthenticationService.class);
		activity.startService(it);
	}

	public AuthenticateUser withResultListener(OnResultListener resultListener) {
		this.resultListener = resultListener;
		return this;
	}

	/**
	 * Any exception thrown while starting the task is only logged as a Mint event, and the
	 * listener gets no callback.
	 */
	public void execute(Boolean validarLogin) {
		AuthenticateUser.validarLogin = validarLogin;
		try {
			new Login().execute(resultListener);
		} catch (Exception e) {
			Mint.logEvent("Erro: " + getClass().getName());
		}
	}

	public interface OnResultListener {
		void onPreExecute();
		void onResult(TipoAlertaEnum validation, RetornoLogin retornoLogin);
	}

	public static class AuthenticationService extends Service {
		@Nullable
		@Override
		public IBinder onBind(Intent intent) {
			return null;
		}

		@Override
		public int onStartCommand(Intent intent, int flags, int startId) {
			// No listener is set here, so the result takes the alert and event path in
			// onPostExecute.
			new AuthenticateUser().execute(true);
			// The task runs on its own, so the service stops once it has started it.
			stopSelf(startId);
			return super.onStartCommand(intent, flags, startId);
		}
	}

	static public class Login extends AsyncTask<OnResultListener, String, Boolean> {

		@Inject
		public SegurancaUsuario mSegurancaUsuario;
		@Inject
		public Context context;
		private OnResultListener resultListener;
		private RetornoLogin retornoLogin;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Injection happens here, before doInBackground reads mSegurancaUsuario.
			Injector.getInstance().getInject().inject(this);
			L.i("Pré conexão com o servidor");
		}

		@Override
		protected Boolean doInBackground(OnResultListener... params) {
			resultListener = params[0];

			// This listener callback runs on the background thread, not on the UI thread.
			if (resultListener != null)
				resultListener.onPreExecute();

			// For an invalid local user no request is sent, and the result is NO_DATA.
			if (!mSegurancaUsuario.isUsuarioValido()) {
				retornoLogin = new RetornoLogin();
				retornoLogin.setTipo(TipoAlertaEnum.NO_DATA);
				return false;
			}

			LoginInterface service = UtilsGeral.getRetrofit().create(LoginInterface.class);
			Call<RetornoLogin> call = service.retornoLogin(mSegurancaUsuario.getUsuarioCriptografado());

			try {
				// body() is null for an unsuccessful response, which leaves an empty RetornoLogin;
				// only an IOException is mapped to NO_CONNECT.
				retornoLogin = call.execute().body();
				if (retornoLogin != null) {
					L.i("Retorno Autenticacao -> " + retornoLogin.toString());
				} else {
					retornoLogin = new RetornoLogin();
				}
			} catch (IOException e) {
				retornoLogin = new RetornoLogin();
				retornoLogin.setTipo(TipoAlertaEnum.NO_CONNECT);
			}
			// onPostExecute does not read the returned flag.
			return true;
		}

		private void ChamaTelaLogin() {
			UtilsAlertas.showMessage("Falha na autenticação do usuário", context, Toast.LENGTH_LONG);
			L.w("Usuario invalido");
			LoginActivity.start(context);
		}

		@Override
		protected void onPostExecute(Boolean aBoolean) {
			L.i("Pós conexão com o servidor");
			// With validarLogin false nothing follows: no listener call, no alert and no event.
			if (validarLogin) {
				ValidaLogin validaLogin = new ValidaLogin();
				TipoAlertaEnum validacao = validaLogin.validar(retornoLogin);

				if (resultListener == null) {
					L.i("Validação usuario -> " + validacao);
					// Any other result, such as NO_DATA, shows nothing here, but ATUALIZAR is
					// still posted.
					switch (validacao) {
						case WARNING:
						case ERROR:
							ChamaTelaLogin();
							break;
						case NO_CONNECT:
							UtilsAlertas.showMessage("Verifique sua conexão com a internet...", context.getApplicationContext(), Toast.LENGTH_LONG);
							L.w("Sem conexão com o servidor " + new Date().toString());
							break;
					}

					EventBus.getInstance().post(ObserverType.ATUALIZAR);
				} else
					resultListener.onResult(validacao, retornoLogin);
			}

			super.onPostExecute(aBoolean);
		}
	}
}
