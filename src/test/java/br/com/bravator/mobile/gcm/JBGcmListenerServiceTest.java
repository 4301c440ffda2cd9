/*
 * Drives the push listener service under Robolectric with push payloads sent as intent extras. It
 * then checks what the service stores in Realm, the notification service it schedules, the
 * notification text that service posts, and the events it posts on the EventBus. The helpers form
 * one chain: push starts the listener and drains the main looper, agendado picks the last
 * scheduled start of ControleNotificacoes, notificacao runs that service, and mostrada waits past
 * its delay before reading notification 666. Configuration pushes are checked through the
 * preferences, user state and services they change.
 */
package br.com.bravator.mobile.gcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import br.com.bravator.mobile.componentes.protocolos.gerenciamento.ControleNotificacoes;
import br.com.bravator.mobile.db.UserControl;
import br.com.bravator.mobile.logs.FilesUploadControl;
import br.com.bravator.mobile.models.entity.Usuario;
import br.com.bravator.mobile.models.entity.Protocolo;
import br.com.bravator.mobile.models.entity.ProtocoloInteracoes;
import br.com.bravator.mobile.utils.Preferencias$Processed;
import br.com.bravator.mobile.utils.component.observercomponent.EventBus;
import br.com.bravator.mobile.utils.component.observercomponent.ObserverType;
import br.com.bravator.mobile.utils.component.observercomponent.interfaces.Subscriber;

import io.realm.Realm;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class JBGcmListenerServiceTest {

    /** Entrega um push (pares chave, valor) como o Android entrega: iniciando o serviço. */
    static void push(String... dados) {
        // Each push carries a sender in "from"; the other values become extras in key, value
        // pairs, so dados needs an even length, or dados[i + 1] runs past its end.
        Intent it = new Intent(RuntimeEnvironment.getApplication(), JBGcmListenerService.class).putExtra("from", "123456789012");
        for (int i = 0; i < dados.length; i += 2) it.putExtra(dados[i], dados[i + 1]);
        // startCommand goes through onStartCommand as Android would, and idling the main looper
        // runs work posted there before the results are read.
        Robolectric.buildService(JBGcmListenerService.class, it).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** O último início do serviço de notificações pedido desde a chamada anterior, ou null. */
    static Intent agendado() {
        Application app = RuntimeEnvironment.getApplication();
        Intent ultimo = null;
        // Drains every recorded service start, so a later call sees only newer ones; of the
        // ControleNotificacoes starts, the last one is kept.
        for (Intent it; (it = shadowOf(app).getNextStartedService()) != null; ) {
            if (it.getComponent().getClassName().equals(ControleNotificacoes.class.getName())) ultimo = it;
        }
        return ultimo;
    }

    /** Roda o serviço agendado como o Android e devolve o texto da sua notificação (ou null). */
    private static String notificacao() {
        // Runs the notification service with the intent the listener scheduled, as the system
        // would deliver it.
        Robolectric.buildService(ControleNotificacoes.class, agendado()).create().startCommand(0, 1);
        return mostrada();
    }

    /** O texto da notificação mostrada depois da espera do serviço (ou null). */
    private static String mostrada() {
        // Moves the paused main looper 16 seconds ahead in virtual time, so work the service
        // delayed has run before notification 666 is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16));
        Notification n = shadowOf((NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(666);
        // Returns null when notification 666 was never posted, otherwise its EXTRA_TEXT as a
        // String.
        return n == null ? null : n.extras.getCharSequence(Notification.EXTRA_TEXT).toString();
    }

    private static Protocolo protocolo(long id) {
        // Looks up by the id that came from the push's "id" extra; returns null when no such
        // protocol exists.
        return Realm.getDefaultInstance().where(Protocolo.class).equalTo("id", id).findFirst();
    }

    @Test
    public void alertasGravamENotificam() {
        // First message push on protocol 10: it creates the protocol unread, takes its title from
        // "title" and builds one interaction text from "usuario" and the type.
        push("id", "10", "title", "Servidor fora", "tipo", "INCLUSAO_MENSAGEM", "usuario", "Bia");
        Protocolo p = protocolo(10);
        assertEquals("Servidor fora", p.getTitulo());
        assertFalse(p.getLido());
        assertEquals("Bia incluiu uma mensagem no protocolo.", p.getInteracoes().get(0).getInteracao());
        assertEquals("1 mensagem de 1 protocolo", notificacao());

        // A second push on the same id appends an interaction, giving two, instead of replacing
        // the protocol.
        push("id", "10", "title", "Servidor fora", "tipo", "INCLUSAO_PARTICIPANTE", "usuario", "Caio");
        push("id", "11", "title", "Impressora", "tipo", "INCLUSAO_MENSAGEM", "usuario", "Bia");
        assertEquals(2, protocolo(10).getInteracoes().size());
        // Two pushes on 10 plus one on 11 give three messages across two protocols.
        assertEquals("3 mensagens de 2 protocolos", notificacao());

        // VISUALIZACAO marks the protocol and each of its interactions as read, so 10 leaves the
        // count and only the single message on 11 remains.
        push("id", "10", "tipo", "VISUALIZACAO", "usuario", "Caio");
        assertTrue(protocolo(10).getLido());
        for (ProtocoloInteracoes i : protocolo(10).getInteracoes()) assertTrue(i.getLido());
        assertEquals("1 mensagem de 1 protocolo", notificacao());

        // A push without "id" stores no protocol, so the count stays at 2.
        push("title", "Sem id", "tipo", "INCLUSAO_MENSAGEM", "usuario", "Bia");
        assertEquals(2, Realm.getDefaultInstance().where(Protocolo.class).count());

        push("id", "11", "tipo", "VISUALIZACAO", "usuario", "Bia");
        // Once 11 is read as well, nothing is unread and no notification 666 is shown.
        assertNull(notificacao());
    }

    @Test
    public void servicoParadoAntesDaEsperaNaoNotifica() {
        push("id", "13", "title", "Rede", "tipo", "INCLUSAO_MENSAGEM", "usuario", "Bia");
        // The service is destroyed right after it starts, before the looper runs its 16-second
        // wait, so nothing may be posted.
        Robolectric.buildService(ControleNotificacoes.class, agendado()).create().startCommand(0, 1).destroy();
        assertNull(mostrada());
    }

    @Test
    public void semNotificacaoQuandoDesligada() {
        // With the notification preference off, a message push leads to no notification 666.
        Preferencias$Processed.getInstance().setNotificacaoMostrar(false);
        push("id", "12", "title", "Rede", "tipo", "INCLUSAO_MENSAGEM", "usuario", "Bia");
        assertNull(notificacao());
    }

    /** Conta os avisos NOTIFICACAO postados no EventBus. */
    public static class Avisos {
        /**
         * receber updates these counters; tests read the change around each push.
         */
        int notificacoes;
        int cancelamentos;

        @Subscriber
        public void receber(ObserverType tipo) {
            // Any other ObserverType is ignored.
            if (tipo == ObserverType.NOTIFICACAO) notificacoes++;
            if (tipo == ObserverType.CANCELAR) cancelamentos++;
        }
    }

    /** Sai do EventBus no próprio aviso. */
    public static class Sai {
        @Subscriber
        public void receber(ObserverType tipo) {
            // Unregistering inside the callback changes the subscriber list while post is still
            // delivering the same event.
            EventBus.getInstance().unregister(this);
        }
    }

    @Test
    public void assinanteQueSaiNoAvisoNaoInterrompeOsOutros() {
        Avisos a = new Avisos();
        // Two subscribers that leave during their own callback are registered before the counting
        // one, which must still receive the post exactly once.
        EventBus.getInstance().register(new Sai());
        EventBus.getInstance().register(new Sai());
        EventBus.getInstance().register(a);
        EventBus.getInstance().post(ObserverType.NOTIFICACAO);
        // EventBus is a single shared instance, so the counter is removed to keep it from counting
        // posts made by later tests.
        EventBus.getInstance().unregister(a);
        assertEquals(1, a.notificacoes);
    }

    private static String ultima() {
        // Returns the last interaction of protocol 20, which holds the text stored by the latest
        // push; an empty list makes get(-1) throw.
        java.util.List<ProtocoloInteracoes> lista = protocolo(20).getInteracoes();
        return lista.get(lista.size() - 1).getInteracao();
    }

    /** Avisos NOTIFICACAO de um push no protocolo 20 (tipo, depois outros pares). */
    private static int avisos(Avisos avisos, String tipo, String... dados) {
        int antes = avisos.notificacoes;
        // copyOf pads the six fixed strings (id 20, title T, tipo) with nulls up to 6 +
        // dados.length, and arraycopy fills that tail; for example, usuario with one value gives
        // eight strings.
        String[] todos = java.util.Arrays.copyOf(new String[]{"id", "20", "title", "T", "tipo", tipo}, 6 + dados.length);
        System.arraycopy(dados, 0, todos, 6, dados.length);
        push(todos);
        // The difference counts only the NOTIFICACAO events raised by this one push.
        return avisos.notificacoes - antes;
    }

    @Test
    public void tipoEMensagemDecidemTextoEAviso() {
        Avisos a = new Avisos();
        EventBus.getInstance().register(a);
        // The finally block unregisters the counter even when an assertion fails, so it cannot
        // leak into other tests.
        try {
            // texto explícito: evento não válido, a interação guarda o texto e não há aviso
            assertEquals(0, avisos(a, "INCLUSAO_MENSAGEM", "message", "Texto livre"));
            assertEquals("Texto livre", ultima());
            // Without "message", a message push builds its text from the user and raises one
            // NOTIFICACAO.
            assertEquals(1, avisos(a, "INCLUSAO_MENSAGEM", "usuario", "Bia"));
            assertEquals(1, avisos(a, "INCLUSAO_PARTICIPANTE", "usuario", "Bia"));
            assertEquals("Bia adicionou você no protocolo.", ultima());
            assertEquals(1, avisos(a, "NOTIFICACAO_VENCIMENTO_EMAIL", "usuario", "Bia"));
            assertEquals("Amanhã esse protocolo ira vencer.", ultima());
            // outros tipos (e um tipo desconhecido) não avisam
            assertEquals(0, avisos(a, "CRIACAO", "usuario", "Bia") + avisos(a, "QUALQUER", "usuario", "Bia") + avisos(a, "VISUALIZACAO", "usuario", "Bia"));
            // nem um tipo desligado nas preferências
            Preferencias$Processed.getInstance().setNotificacaoMostrarMensagem(false);
            assertEquals(0, avisos(a, "INCLUSAO_MENSAGEM", "usuario", "Bia"));
            // um protocolo não ignorado nunca cancela a notificação
            assertEquals(0, a.cancelamentos);
        } finally {
            EventBus.getInstance().unregister(a);
        }
    }

    @Test
    public void pushDeConfiguracao() {
        // A valid user is saved first so the invalidation in the push has something to turn
        // invalid.
        new UserControl().setUsuario(new Usuario(1L, "ana@example.com", "segredo", "", "", "", true, false));
        Application app = RuntimeEnvironment.getApplication();
        while (shadowOf(app).getNextStartedService() != null) ;
        // One configuration push carries four settings: debug on, a token refresh, user
        // invalidation and a log upload.
        push("isConfiguration", "1", "debug", "TRUE", "refreshtoken", "1", "invalidarUsuario", "1", "sendLogs", "1");
        assertTrue(Preferencias$Processed.getInstance().getDebugEnable());
        assertFalse(new UserControl().getUsuario().getValido());
        // The two checks rely on the start order: the token refresh starts
        // RegistrationIntentService before the log upload starts FilesUploadControl.
        assertEquals(RegistrationIntentService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertEquals(FilesUploadControl.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        push("isConfiguration", "1", "debug", "sim");
        // A debug value other than TRUE, here sim, turns debug back off.
        assertFalse(Preferencias$Processed.getInstance().getDebugEnable());
    }
}
