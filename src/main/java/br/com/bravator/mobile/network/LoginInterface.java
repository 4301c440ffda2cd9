/*
 * Retrofit service with one GET call that puts the auto-login key into the URL path and returns a
 * RetornoLogin.
 */
package br.com.bravator.mobile.network;

import br.com.bravator.mobile.domain.RetornoLogin;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface LoginInterface {
    @GET("/pub/autologinmobile/{autologinkey}")
    Call<RetornoLogin> retornoLogin( @Path("autologinkey") String autologinKey );
}
