package com.galrivex.nzs.utils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.galrivex.nzs.R;

/**
 * A tab's root: its screens stack in its own child fragment manager, inside the
 * container_framelayout of container_fragment, so each tab keeps its own back stack.
 */
public class BaseContainerFragment extends Fragment {

    public FragmentActivity getLifecycleActivity() {
        return getActivity();
    }

    public void replaceFragment(Fragment fragment, boolean addToBackStack) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        transaction.replace(R.id.container_framelayout, fragment);
        transaction.commit();
        getChildFragmentManager().executePendingTransactions();
    }

    /**
     * Shows the next screen over the current one, which keeps its view: the screens reach the ones
     * underneath through static references (set in onCreate, cleared in onDestroyView) and hand the
     * scanner back to them when they close, as MainActivity.addFragment does.
     */
    public void replaceChildFragment(Fragment fragment, boolean addToBackStack, String tag) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.slide_in_left, 0, 0, R.anim.slide_out_left);
        if (addToBackStack) {
            transaction.addToBackStack(tag);
        }
        transaction.add(R.id.container_framelayout, fragment, tag);
        transaction.commit();
        getChildFragmentManager().executePendingTransactions();
    }

    /**
     * Adds over the current screen, which stays underneath.
     */
    public void addChildFragment(Fragment fragment, boolean addToBackStack, String tag) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        if (addToBackStack) {
            transaction.addToBackStack(tag);
        }
        transaction.add(R.id.container_framelayout, fragment, tag);
        transaction.commit();
        getChildFragmentManager().executePendingTransactions();
    }

    /**
     * Adds with the same slide animations as MainActivity.addFragment.
     */
    public void addMainChildFragment(Fragment fragment, boolean addToBackStack, String tag) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.slide_in_left, 0, 0, R.anim.slide_out_left);
        if (addToBackStack) {
            transaction.addToBackStack(tag);
        }
        transaction.add(R.id.container_framelayout, fragment, tag);
        transaction.commit();
        getChildFragmentManager().executePendingTransactions();
    }

    /**
     * @return false when this tab has nothing to go back to
     */
    public boolean popFragment() {
        boolean isPop = false;
        if (getChildFragmentManager().getBackStackEntryCount() > 0) {
            isPop = true;
            getChildFragmentManager().popBackStack();
        }
        return isPop;
    }
}
