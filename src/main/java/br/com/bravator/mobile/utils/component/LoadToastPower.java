/*
 * LoadToast subclass that registers itself with LoadToastControl when constructed and tracks its
 * own state and last Y offset. show, success and error update the state. success and error also
 * remove the toast from the controller, which restacks the others.
 */
package br.com.bravator.mobile.utils.component;

import android.content.Context;
import android.graphics.Color;

import java.lang.reflect.Field;

import net.steamcrafted.loadtoast.LoadToast;

public class LoadToastPower extends LoadToast {

    private Integer ID;
    private Integer Y;
    private State state;

    public LoadToastPower(Context context) {
        super(context);
        // The identity hash serves as the ID that the controller stores in its finalization list
        // and compares against.
        ID = System.identityHashCode(this);
        // Registering in the constructor puts every instance under the controller's stacking from
        // creation.
        LoadToastControl.getInstance().newToast(this);
        setProgressColor(Color.rgb(0, 191, 255));
        setBackgroundColor(Color.argb(240, 240, 240, 240));
        state = State.none;
    }

    public State getState() {
        return state;
    }

    @Override
    public LoadToast setTranslationY(int translationY) {
        // Records the offset so that getY returns the last position applied.
        setY(translationY);
        return super.setTranslationY(translationY);
    }

    public Integer getY() {
        return Y;
    }

    public void setY(Integer y) {
        this.Y = y;
    }

    public Integer getID() {
        return ID;
    }

    public Boolean isVisible() {
        Boolean result;
        try {

            // Reads the library's private mVisible flag by reflection; if that fails, the toast is
            // treated as visible.
            Field f = LoadToast.class.getDeclaredField("mVisible");
            f.setAccessible(true);
            result = (Boolean) f.get(this);
        } catch (Exception e) {
            e.printStackTrace();
            result = true;
        }
        return result;
    }

    @Override
    public void success() {
        state = State.success;
        try {
            // The state is set before this call, so it stays success even when the library call or
            // the removal throws and the exception is swallowed.
            super.success();
            LoadToastControl.getInstance().remove(this);
        } catch (Exception ex) {
        }
    }

    @Override
    public LoadToast show() {
        state = State.show;
        return super.show();
    }

    @Override
    public void error() {
        state = State.error;
        try {
            super.error();
            LoadToastControl.getInstance().remove(this);
        } catch (Exception ex) {
        }
    }

    public enum State {show, success, error, none}
}
