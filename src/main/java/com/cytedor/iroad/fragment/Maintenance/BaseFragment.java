/*
 * Abstract support-library fragment whose subclasses must provide initData, with a protected
 * Context field open to them.
 */
package com.cytedor.iroad.fragment.Maintenance;

import android.content.Context;
import android.support.v4.app.Fragment;

public abstract class BaseFragment extends Fragment{

    protected Context context;

    public abstract void initData();
}
