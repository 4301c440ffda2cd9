/*
 * A Gson serializer that writes a Download as one flat JSON object with five fixed keys. The date
 * is written as text and the remaining values are passed as they come from the getters.
 */
package br.com.bravator.mobile.models.entity;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public final class DownloadSerializer implements JsonSerializer<Download> {

    @Override
    public JsonElement serialize(final Download p_download,
                                 final Type p_type,
                                 final JsonSerializationContext p_jsonSerializationContext) {
        // The keys are written here by hand, so renaming a field in Download leaves the JSON
        // unchanged. Whoever reads it must use these exact names, including the upper-case "ID".
        JsonObject o = new JsonObject();

        o.addProperty("ID",             p_download.getID());
        o.addProperty("fileName",       p_download.getFileName());
        o.addProperty("size",           p_download.getSize());
        o.addProperty("protocoloID",    p_download.getProtocoloID());
        // Date.toString(), as the other serializers write dates; a missing date is a JSON null.
        o.addProperty("dataDownload",   p_download.getDataDownload() == null ? null : p_download.getDataDownload().toString());

        return o;
    }//end serialize()


}//end DownloadSerializer
