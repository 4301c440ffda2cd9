/*
 * Binds LoginActivity's views using ButterKnife's helpers. The constructor fills the email and
 * password fields and routes clicks on the enter and register views to entrar and cadUsuario. It
 * keeps both clicked views so that unbind can detach their listeners. unbind clears everything it
 * set and then calls the base class's unbind; it may run only once.
 */
package br.com.bravator.mobile.views.configuracoes;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import br.com.bravator.mobile.R;
import br.com.bravator.mobile.componentes.BaseActivity_ViewBinding;
import br.com.bravator.mobile.componentes.Edit.PasswordEditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LoginActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LoginActivity target;

  private View viewLoginEntrar;

  private View viewLoginCanUsuario;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the root in which the ids are looked up.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The quoted string names the member in the error that findRequiredViewAsType raises when the
    // view is missing or has the wrong type.
    target.email = Utils.findRequiredViewAsType(source, R.id.login_email, "field 'email'", EditText.class);
    target.senha = Utils.findRequiredViewAsType(source, R.id.login_senha, "field 'senha'", PasswordEditText.class);
    view = Utils.findRequiredView(source, R.id.login_entrar, "method 'entrar'");
    viewLoginEntrar = view;
    // DebouncingOnClickListener drops clicks that arrive right after a handled one, so a quick
    // double tap calls entrar once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.entrar(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_canUsuario, "method 'cadUsuario'");
    viewLoginCanUsuario = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cadUsuario(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second call throws, because the first call nulls target just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.email = null;
    target.senha = null;

    viewLoginEntrar.setOnClickListener(null);
    viewLoginEntrar = null;
    viewLoginCanUsuario.setOnClickListener(null);
    viewLoginCanUsuario = null;

    // The base class's bindings are released after this class's own.
    super.unbind();
  }
}
