/*
 * Fills LoginActivity's injected fields from four providers. injectMembers calls get() once per
 * field, so UserControl is fetched twice: once into the BaseActivity field of that name and once
 * into LoginActivity's own mUserControl, which hides it. mDimensoes is not declared in
 * LoginActivity, so it is inherited. injectRealm reassigns realm alone.
 */
package br.com.bravator.mobile.views.configuracoes;

import br.com.bravator.mobile.componentes.BaseActivity;
import br.com.bravator.mobile.db.UserControl;
import br.com.bravator.mobile.seguranca.SegurancaUsuario;
import br.com.bravator.mobile.utils.singleton.Dimensoes;

import dagger.MembersInjector;

import io.realm.Realm;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
	  private final Provider<Dimensoes> mDimensoesProvider;
	  private final Provider<UserControl> mUserControlProvider;
	  private final Provider<SegurancaUsuario> mSegurancaUsuarioProvider;
	  private final Provider<Realm> realmProvider;

	  public LoginActivity_MembersInjector(
	      Provider<Dimensoes> mDimensoesProvider,
	      Provider<UserControl> mUserControlProvider,
	      Provider<SegurancaUsuario> mSegurancaUsuarioProvider,
	      Provider<Realm> realmProvider) {
	    // assert only checks when assertions are enabled; otherwise a null provider fails later,
	    // at get().
	    assert mDimensoesProvider != null;
	    this.mDimensoesProvider = mDimensoesProvider;
	    assert mUserControlProvider != null;
	    this.mUserControlProvider = mUserControlProvider;
	    assert mSegurancaUsuarioProvider != null;
	    this.mSegurancaUsuarioProvider = mSegurancaUsuarioProvider;
	    assert realmProvider != null;
	    this.realmProvider = realmProvider;
	  }

	  public static MembersInjector<LoginActivity> create(
	      Provider<Dimensoes> mDimensoesProvider,
	      Provider<UserControl> mUserControlProvider,
	      Provider<SegurancaUsuario> mSegurancaUsuarioProvider,
	      Provider<Realm> realmProvider) {
	    return new LoginActivity_MembersInjector(
	        mDimensoesProvider, mUserControlProvider, mSegurancaUsuarioProvider, realmProvider);
	  }

	  @Override
	  public void injectMembers(LoginActivity instance) {
	    // Checked explicitly because the field writes below would otherwise fail partway.
	    if (instance == null) {
	      throw new NullPointerException("Cannot inject members into a null reference");
	    }
	    instance.mDimensoes = mDimensoesProvider.get();
	    ((BaseActivity) instance).mUserControl = mUserControlProvider.get();
	    // The cast on the line above reaches the hidden BaseActivity field; each assignment makes
	    // its own get() call.
	    instance.mUserControl = mUserControlProvider.get();
	    instance.mSegurancaUsuario = mSegurancaUsuarioProvider.get();
	    instance.realm = realmProvider.get();
	  }

	  public static void injectRealm(LoginActivity instance, Provider<Realm> realmProvider) {
	    instance.realm = realmProvider.get();
	  }
	}
