/*
 * Gson serializer that writes the scalar fields of a Protocolo as a flat JSON object. The
 * interacoes list is left out of the output.
 */
package br.com.bravator.mobile.models.entity;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public final class ProtocoloSerializer implements JsonSerializer<Protocolo> {

    @Override
    public JsonElement serialize(final Protocolo p_protocolo,
                                 final Type p_type,
                                 final JsonSerializationContext p_jsonSerializationContext) {
        JsonObject o = new JsonObject();

        o.addProperty("id",                 p_protocolo.getId());
        o.addProperty("titulo",             p_protocolo.getTitulo());
        o.addProperty("lido",               p_protocolo.getLido());
        // date and ultimaInteracao are written with toString(), so a Protocolo with no date or no
        // stored ultimaInteracao cannot be serialized. A null id, lido or marcadoStatus is written
        // as JSON null.
        o.addProperty("date",               p_protocolo.getDate().toString());
        o.addProperty("marcadoStatus",      p_protocolo.getMarcadoStatus());
        o.addProperty("ultimaInteracao",    p_protocolo.getUltimaInteracao().toString());

        return o;
    }//end serialize()


}//end ProtocoloSerializer
