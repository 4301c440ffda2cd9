package br.com.bravator.mobile.network;

import br.com.bravator.mobile.domain.RetornoLogin;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface LoginInterface {
    /**
     * The key goes in as a path segment. The parameter named metodo carries it.
     */
    @GET("/pub/autologinmobile/{autologinkey}")
    Call<RetornoLogin> retornoLogin( @Path("autologinkey") String metodo );
}
