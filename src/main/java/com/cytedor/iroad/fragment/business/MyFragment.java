package com.cytedor.iroad.fragment.business;

import android.support.v4.app.Fragment;

/**
 * The "我的" tab of BusinessActivity. BusinessActivity adds it but never shows it.
 */
public class MyFragment extends Fragment {
}
