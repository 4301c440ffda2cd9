/*
 * Builds a Gson instance for Realm objects that skips the fields declared on RealmObject itself.
 * It also registers a serializer for each of five generated Realm proxy classes, which it looks up
 * by name.
 */
package br.com.bravator.mobile;

import br.com.bravator.mobile.models.entity.ConfiguracoesSerializer;
import br.com.bravator.mobile.models.entity.DownloadSerializer;
import br.com.bravator.mobile.models.entity.ProtocoloInteracoesSerializer;
import br.com.bravator.mobile.models.entity.ProtocoloSerializer;
import br.com.bravator.mobile.models.entity.UsuarioSerializer;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.realm.RealmObject;

public final class Serializer {
	static public Gson GsonRealm() {
		Gson gs;
		try {
			// registerTypeAdapter matches the exact class, so these serializers apply only to
			// objects whose runtime class is the proxy, not to plain model instances.
			gs = new GsonBuilder()
					.setExclusionStrategies(new ExclusionRealm())
					.registerTypeAdapter(Class.forName("io.realm.ConfiguracoesRealmProxy"), new ConfiguracoesSerializer())
					.registerTypeAdapter(Class.forName("io.realm.DownloadRealmProxy"), new DownloadSerializer())
					.registerTypeAdapter(Class.forName("io.realm.ProtocoloRealmProxy"), new ProtocoloSerializer())
					.registerTypeAdapter(Class.forName("io.realm.ProtocoloInteracoesRealmProxy"), new ProtocoloInteracoesSerializer())
					.registerTypeAdapter(Class.forName("io.realm.UsuarioRealmProxy"), new UsuarioSerializer())
					.create();
		} catch (ClassNotFoundException e) {
			// If any one proxy class is missing, a plain Gson comes back with neither the
			// exclusion nor any adapter.
			e.printStackTrace();
			gs = new Gson();
		}
		return gs;
	}

	private static class ExclusionRealm implements ExclusionStrategy {
		@Override
		public boolean shouldSkipField(FieldAttributes f) {
			// Only fields declared on RealmObject are skipped, so fields declared in the model
			// subclasses are still written.
			return f.getDeclaringClass().equals(RealmObject.class);
		}

		@Override
		public boolean shouldSkipClass(Class<?> clazz) {
			return false;
		}
	}
}
