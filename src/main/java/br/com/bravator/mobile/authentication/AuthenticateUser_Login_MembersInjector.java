/*
 * Dagger members injector that fills Login's SegurancaUsuario and Context fields from two
 * providers. create is its factory, and injectMembers rejects a null target.
 */
package br.com.bravator.mobile.authentication;

import android.content.Context;

import br.com.bravator.mobile.seguranca.SegurancaUsuario;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthenticateUser_Login_MembersInjector implements MembersInjector<AuthenticateUser.Login> {
	private final Provider<SegurancaUsuario> mSegurancaUsuarioProvider;
	private final Provider<Context> contextProvider;

	/**
	 * These asserts run only when assertions are enabled; otherwise a null provider shows up as a
	 * NullPointerException on the first injection.
	 */
	public AuthenticateUser_Login_MembersInjector(Provider<SegurancaUsuario> mSegurancaUsuarioProvider, Provider<Context> contextProvider) {
		assert mSegurancaUsuarioProvider != null;
		this.mSegurancaUsuarioProvider = mSegurancaUsuarioProvider;
		assert contextProvider != null;
		this.contextProvider = contextProvider;
	}

	public static MembersInjector<AuthenticateUser.Login> create(Provider<SegurancaUsuario> mSegurancaUsuarioProvider, Provider<Context> contextProvider) {
		return new AuthenticateUser_Login_MembersInjector(mSegurancaUsuarioProvider, contextProvider);
	}

	@Override
	public void injectMembers(AuthenticateUser.Login instance) {
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		} else {
			// Each injection asks both providers again, so whether it gets new objects depends on
			// how they are scoped.
			instance.mSegurancaUsuario = mSegurancaUsuarioProvider.get();
			instance.context = contextProvider.get();
		}
	}
}
