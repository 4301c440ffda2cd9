package br.com.bravator.mobile.componentes.protocolos.gerenciamento;

import android.app.ActivityManager;
import android.app.Application;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.support.v4.app.NotificationCompat;

import br.com.bravator.mobile.R;
import br.com.bravator.mobile.di.Injector;
import br.com.bravator.mobile.models.entity.Protocolo;
import br.com.bravator.mobile.utils.Preferencias$Processed;
import br.com.bravator.mobile.utils.UtilsGeral;
import br.com.bravator.mobile.utils.UtilsRes;
import br.com.bravator.mobile.utils.component.observercomponent.EventBus;
import br.com.bravator.mobile.utils.component.observercomponent.ObserverType;
import br.com.bravator.mobile.utils.component.observercomponent.interfaces.Observer;
import br.com.bravator.mobile.utils.component.observercomponent.interfaces.Subscriber;
import br.com.bravator.mobile.utils.constantes.Constantes;
import br.com.bravator.mobile.views.Main;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

public class ControleNotificacoes extends Service {

    private static final int ID = 666;
    private static final int TEMPO_MOSTRAR_PROTOCOLO = 15000;
    Handler mHandler = new Handler(Looper.getMainLooper());
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            mostrar();
        }
    };
    private boolean alertar;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        if (intent != null && !intent.getExtras().isEmpty()) {
            Bundle bundle = intent.getExtras();
            alertar = bundle.getBoolean(Constantes.campos.ALERTAR);
            int tempo = bundle.getInt(Constantes.campos.TEMPO);
            tempo = tempo == 0 ? TEMPO_MOSTRAR_PROTOCOLO : tempo;
            mHandler.postDelayed(runnable, tempo);
        } else {
            mHandler.post(runnable);
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        // A stopped service shows nothing: the next one schedules its own notification.
        mHandler.removeCallbacks(runnable);
        super.onDestroy();
    }

    public void mostrar() {


        if (Preferencias$Processed.getInstance().getNotificacaoMostrar()) {

            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            verificarNotificacaoAtiva();

            String mensagem = getMensagemNotificacao();

            if (mensagem == null) {
                notificationManager.cancel(ID);
            } else {

                NotificationCompat.Builder builder
                        = new NotificationCompat.Builder(this)
                        .setTicker(mensagem)
                        .setAutoCancel(true)
                        .setSmallIcon(UtilsGeral.getNotificationIcon())
                        .setColor(Color.WHITE)
                        .setLargeIcon(UtilsRes.resToBitmap(R.drawable.ic_jb_medium_mobile, this))
                        .setContentTitle("JB Mobile")
                        .setContentText(mensagem)
                        .setContentIntent(getPendingIntent());


                if (alertar) {
                    Uri uri = Uri.parse(Preferencias$Processed.getInstance().getNotificacaoToque());
                    Uri somUri = uri.toString().equals("") ? RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION) : uri;

                    if (Preferencias$Processed.getInstance().getNotificacaoTocarSom()) {
                        builder.setSound(somUri);
                    }

                    if (Preferencias$Processed.getInstance().getNotificacaoVibrar()) {
                        builder.setVibrate(new long[]{0, 250, 200, 250});
                    }
                    if (Preferencias$Processed.getInstance().getNotificacaoLed()) {
                        builder.setLights(Color.CYAN, 500, 500);
                    }

                    builder.setContentIntent(getPendingIntent());
                }

                notificationManager.notify(ID, builder.build());

            }
        }
    }

    // não alerta quando o app está em primeiro plano
    private void verificarNotificacaoAtiva() {
        ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = am.getRunningAppProcesses();
        Iterator<ActivityManager.RunningAppProcessInfo> iter = runningAppProcesses.iterator();

        while (iter.hasNext()) {
            ActivityManager.RunningAppProcessInfo processo = iter.next();
            if (processo != null && processo.processName.equals(getPackageName()) && processo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                alertar = false;
            }
        }
    }

    private String getMensagemNotificacao() {

        Long interacoes = 0L;
        StringBuilder builder = new StringBuilder();
        Realm realm = Realm.getDefaultInstance();
        try {

            RealmResults<Protocolo> protocolosList = realm.where(Protocolo.class)
                    .equalTo("marcadoStatus", false)
                    .equalTo("lido", false)
                    .findAll();
            int protocolos = protocolosList.size();

            for (Protocolo e : protocolosList) {
                interacoes += e.getInteracoes().where().equalTo("lido", false).count();
            }

            if (protocolos > 0 && interacoes > 0) {
                builder.append(interacoes)
                        .append(interacoes > 1 ? " mensagens de " : " mensagem de ")
                        .append(protocolos).append(protocolos > 1 ? " protocolos" : " protocolo");

                return builder.toString();
            } else
                return null;
        } finally {
            realm.close();
        }
    }

    private PendingIntent getPendingIntent() {

        Intent intent = new Intent(this, Main.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        return PendingIntent.getActivity(
                this, -1, intent,
                PendingIntent.FLAG_ONE_SHOT |
                        PendingIntent.FLAG_UPDATE_CURRENT);
    }

    public static class ControleNotificacoesService implements Observer {

        private Intent mService;

        @Inject
        Application mApp;


        public ControleNotificacoesService() {
            Injector.getInstance().getInject().inject(this);
            EventBus.getInstance().register(this);
        }

        @Override
        protected void finalize() throws Throwable {
            EventBus.getInstance().unregister(this);
            super.finalize();
        }

        public synchronized void agendar(Boolean alertar, int tempo) {


            if (mService == null) {
                mService = new Intent(mApp, ControleNotificacoes.class);
            } else {
                mApp.getApplicationContext().stopService(mService);
            }

            Bundle lBundle = new Bundle();
            lBundle.putBoolean(Constantes.campos.ALERTAR, alertar);
            lBundle.putInt(Constantes.campos.TEMPO, tempo);

            mService.putExtras(lBundle);
            mApp.getApplicationContext().startService(mService);
        }

        @Subscriber
        @Override
        public synchronized void onUpdate(ObserverType type) {
            if (type.equals(ObserverType.CANCELAR)) {
                if (mService != null)
                    mApp.stopService(mService);
            } else
                agendar(false, 0);
        }
    }
}
