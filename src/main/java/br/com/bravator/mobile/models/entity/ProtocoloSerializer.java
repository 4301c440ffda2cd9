package br.com.bravator.mobile.models.entity;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public final class ProtocoloSerializer implements JsonSerializer<Protocolo> {

    @Override
    public JsonElement serialize(final Protocolo p_usuario,
                                 final Type p_type,
                                 final JsonSerializationContext p_jsonSerializationContext) {
        JsonObject o = new JsonObject();

        o.addProperty("id",                 p_usuario.getId());
        o.addProperty("titulo",             p_usuario.getTitulo());
        o.addProperty("lido",               p_usuario.getLido());
        // date and ultimaInteracao must be non-null here, since toString() on null throws.
        // ultimaInteracao also throws if its stored ordinal was never set. The date text follows
        // Date.toString(), not ISO.
        o.addProperty("date",               p_usuario.getDate().toString());
        o.addProperty("marcadoStatus",      p_usuario.getMarcadoStatus());
        o.addProperty("ultimaInteracao",    p_usuario.getUltimaInteracao().toString());

        return o;
    }//end serialize()


}//end ProtocoloSerializer
