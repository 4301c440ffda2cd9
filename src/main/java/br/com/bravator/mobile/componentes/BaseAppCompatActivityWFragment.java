/*
 * Subclasses fill the registry in setup() and switch by id through trocaFragmento. The
 * FragmentStatus result tells them whether a transaction was committed. mFragment is the single
 * piece of shared state: verificaFragmento sets it before any transaction, and the back, result
 * and lifecycle paths read it. Swaps never use the back stack, so the back key is left to the
 * activity and its subclasses.
 */
package br.com.bravator.mobile.componentes;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.util.SparseArray;
import android.widget.FrameLayout;

import br.com.bravator.mobile.R;
import br.com.bravator.mobile.componentes.fragment.TaggedFragment;
import br.com.bravator.mobile.componentes.fragment.fragmentback_listener.BackFragmentAppCompact;
import br.com.bravator.mobile.componentes.web.WebViewAvancado;
import br.com.bravator.mobile.utils.singleton.Dimensoes;

import java.util.List;

/**
 * Keeps a registry of fragments by id and shows one at a time in content_frame. It forwards
 * lifecycle calls to the current one only while the fragment manager, which calls an added
 * fragment itself, does not hold it yet.
 */
public abstract class BaseAppCompatActivityWFragment extends BackFragmentAppCompact {
    protected FrameLayout mFrameLayout;
    /**
     * Current fragment, package-private so that BaseActivity can test and use it directly.
     */
    Fragment mFragment;
    private SparseArray<TaggedFragment> mFragments = new SparseArray<>();

    protected void registerFragment(Integer id, TaggedFragment fragment) {
        mFragments.put(id, fragment);
    }

    /**
     * Returns FAIL for an unregistered id. It returns ALREADY_ACTIVE when the manager finds the
     * fragment's TAG or the fragment is already added. In every other case it returns the result
     * of the replace.
     */
    protected FragmentStatus trocaFragmento(Integer id) {
        FragmentStatus resultado;
        if (mFragments.get(id) != null) {
            if (!verificaEhFragmentoAtivo(mFragments.get(id).TAG)) {
                if (mFragments.get(id).isAdded()) {
                    resultado = FragmentStatus.ALREADY_ACTIVE;
                }
                else {
                    resultado = replaceFragmentNoBack(mFragments.get(id));
                }
            }
            else {
                resultado = FragmentStatus.ALREADY_ACTIVE;
            }
        }
        else {
            resultado = FragmentStatus.FAIL;
        }
        return resultado;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Dimensoes.getInstance().setActivity(this);
        // setup() runs right after the platform onCreate, before any layout a subclass sets, so
        // registration never depends on views.
        setup();
    }

    private FragmentStatus replaceFragmentNoBack(@NonNull Fragment fragment) {
        FragmentStatus resultado;
        //Valida se o Fragmento e novo...
        if (verificaFragmento(fragment)) {
            // Adds when the manager reports no fragment list and replaces otherwise. Neither
            // transaction is put on the back stack.
            if (getSupportFragmentManager().getFragments() == null) {
                getSupportFragmentManager().beginTransaction()
                        .add(R.id.content_frame, fragment, fragment.getTag())
                        .disallowAddToBackStack()
                        .commit();

            }
            else {
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.content_frame, fragment, fragment.getTag())
                        .disallowAddToBackStack()
                        .commit();
            }
            // Called right after commit(), which is asynchronous, so the fragment may not be
            // attached yet when subclasses react.
            onFragmentChange(fragment);
            resultado = FragmentStatus.SUCCESS;
        }
        else {
            // Reached when the fragment is already mFragment, or is already in the manager's list.
            resultado = FragmentStatus.ALREADY_ACTIVE;
        }
        return resultado;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mFragment != null) {
            mFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onPause() {
        if (mFragment != null && !mFragment.isAdded()) {
            mFragment.onPause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumeFragment();
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (mFragment != null && !mFragment.isAdded()) {
            mFragment.onStart();
        }
    }

    private void resumeFragment() {
        if (getSupportFragmentManager().getFragments() == null) {
            if (mFragment != null) {
                replaceFragmentNoBack(mFragment);
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mFragment != null && !mFragment.isAdded()) {
            mFragment.onStop();
        }
    }

    private Boolean verificaFragmento(Fragment fragment) {
        // Identity check. Otherwise mFragment is switched even when false is returned next: for
        // example, picking B while A is current and B is already in the list makes B current with
        // no transaction, and the result is ALREADY_ACTIVE.
        if (mFragment == fragment) {
            return false;
        }
        else {
            mFragment = fragment;
            List<Fragment> lista_fragments = null;
            if (getSupportFragmentManager() != null) {
                lista_fragments = getSupportFragmentManager().getFragments();
            }
            return lista_fragments == null || !lista_fragments.contains(fragment);
        }
    }

    protected abstract void setup();

    protected abstract void onFragmentChange(Fragment fragment);

    protected Fragment getFragmentAtivo() {
        return mFragment;
    }

    protected Boolean verificaEhFragmentoAtivo(String tag) {
        return getSupportFragmentManager().findFragmentByTag(tag) != null;
    }

    Boolean verificaEhWebView() {
        // A fragment counts as a web view when it implements WebViewAvancado.Listener. A null
        // mFragment gives false.
        return (mFragment != null && mFragment instanceof WebViewAvancado.Listener);
    }

    /**
     * FAIL means the id is not registered, SUCCESS means a transaction was committed, and
     * ALREADY_ACTIVE means the fragment was already shown or already held by the manager.
     */
    public enum FragmentStatus {
        FAIL,
        SUCCESS,
        ALREADY_ACTIVE
    }
}
