package br.com.bravator.mobile.componentes.fragment;

import android.support.v4.app.Fragment;

public abstract class TaggedFragment extends Fragment {

    public String TAG = getClass().getName();

}
