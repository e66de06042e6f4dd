/*
 * Stand-in for the Android support library's Fragment, under the shortened member names that the
 * app calls. It hands on to the framework's android.app.Fragment: the framework's callbacks reach
 * the app's overrides through the short names.
 */
package android.support.v4.app;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

/**
 * Extends the framework Fragment, whereas the support library's Fragment extends Object and is
 * driven by its own FragmentManager.
 */
public class Fragment extends android.app.Fragment {

    /** instantiate */
    public static Fragment a(Context context, String name, Bundle args) {
        return (Fragment) instantiate(context, name, args);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        a(activity);
    }

    /** onAttach */
    public void a(Activity activity) {}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        a(savedInstanceState);
    }

    /** onCreate */
    public void a(Bundle savedInstanceState) {}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return a(inflater, container, savedInstanceState);
    }

    /** onCreateView */
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        d(savedInstanceState);
    }

    /** onActivityCreated */
    public void d(Bundle savedInstanceState) {}

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        e(outState);
    }

    /** onSaveInstanceState */
    public void e(Bundle outState) {}

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return a(item);
    }

    /** onOptionsItemSelected */
    public boolean a(MenuItem item) {
        return false;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        b();
    }

    /** onDetach */
    public void b() {}

    /** setHasOptionsMenu */
    public void d(boolean hasMenu) {
        setHasOptionsMenu(hasMenu);
    }

    /** setArguments */
    public void g(Bundle args) {
        setArguments(args);
    }

    /** the host activity */
    public FragmentActivity h() {
        return (FragmentActivity) getActivity();
    }

    /** getResources */
    public Resources i() {
        return getResources();
    }

    /** isAdded */
    public boolean l() {
        return isAdded();
    }

    /** getView */
    public View q() {
        return getView();
    }
}
