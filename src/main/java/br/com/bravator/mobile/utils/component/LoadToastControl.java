/*
 * Process-wide singleton that stacks on-screen LoadToastPower toasts vertically. Toasts join
 * through newToast and leave through remove, and both calls trigger refresh. refresh first
 * rebuilds finalization, the IDs of visible toasts in the success or error state. It then posts a
 * pass to the main looper that sets each toast's Y offset from its position in repository.
 */
package br.com.bravator.mobile.utils.component;

import android.os.Handler;
import android.os.Looper;

import br.com.bravator.mobile.utils.UtilsRes;
import br.com.bravator.mobile.utils.singleton.Dimensoes;

import java.util.ArrayList;
import java.util.List;

public class LoadToastControl {

    private static LoadToastControl mLoadToastControl = new LoadToastControl();
    List<LoadToastPower> repository = new ArrayList<LoadToastPower>();
    /**
     * Rebuilt on each processToasts call, and read later by the posted main-thread pass.
     */
    List<Integer> finalization = new ArrayList<Integer>();

    public static LoadToastControl getInstance() {
        return mLoadToastControl;
    }

    public void processToasts() {
        finalization.clear();
        for (LoadToastPower lt : repository) {
            if (lt.isVisible()) {
                switch (lt.getState()) {
                    case success:
                        finalization.add(lt.getID());
                        break;
                    case error:
                        finalization.add(lt.getID());
                        break;
                }
            }
        }
    }

    public void newToast(LoadToastPower loadToastPower) {
        repository.add(loadToastPower);
        refresh();
    }

    private Integer calcularY(Integer position) {
        Integer px = UtilsRes.convertDpParaPixel(44);
        Integer heightPixels = Dimensoes.getInstance().getDisplayMetrics().heightPixels;
        // Each step in position moves the toast up by the pixel size of 44dp. For example, with
        // heightPixels 1920 and 132 px: position 1 gives 1632 - 36 = 1596, and position 2 gives
        // 1632 - 168 = 1464.
        return (heightPixels * 85 / 100) - ((position * px) - 96);
    }

    public void remove(LoadToastPower loadToastPower) {
        repository.remove(loadToastPower);
        refresh();
    }

    public void refresh() {
        processToasts();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                synchronized (this) {

                    // While any toast is finishing, index 0 is skipped and every finishing toast
                    // is pinned to slot 1.
                    Integer start = (finalization.isEmpty()) ? 0 : 1;
                    for (int index = start; index < repository.size(); index++) {
                        LoadToastPower lt = repository.get(index);
                        if (finalization.contains(lt.getID())) {
                            lt.setTranslationY(calcularY(1)).show();
                        } else {
                            lt.setTranslationY(calcularY(index + 1)).show();
                        }
                    }
                }
            }
        });
    }
}
