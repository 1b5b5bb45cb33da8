/*
 * Binds the register screen's views into a RegisterActivity. inject looks up each id through the
 * finder, casts the result to the field's widget type and stores it on the target. For six of the
 * nine views it also installs a click listener that forwards to the target's single onClick, which
 * dispatches by view id. reset nulls the same nine fields, so any field added to inject needs a
 * matching line there.
 */
package com.cytedor.iroad.activity.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cytedor.iroad.R;

/** Init view by annotation.*/

public class RegisterActivity$$ViewInjector
{
	/**
	 * target is final because the anonymous listeners below capture it. The third argument of
	 * findRequiredView is the description reported when an id cannot be found. The cast after each
	 * lookup fails if the layout uses a widget class other than the field's type.
	 */
	public static void inject(final ButterKnife.Finder finder, final RegisterActivity target, Object source)
	{
 		android.view.View view;
		// One local view is reused for every lookup, so each listener is attached right after its
		// assignment, before view is overwritten by the next lookup.
		view = finder.findRequiredView(source, R.id.iv_black, "field 'iv_black' and method 'onClick'");
		target.iv_black = (ImageView) view;
		view.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				target.onClick(view);
			}
		});
   
		view = finder.findRequiredView(source, R.id.tv_toolcontent, "field 'tv_toolcontent'");
		target.tv_toolcontent = (TextView) view;
		view =finder.findRequiredView(source, R.id.et_phone_register, "field 'etPhoneregister'");
		target.etPhoneregister = (EditText) view;
		view =finder.findRequiredView(source, R.id.et_getpwd_register, "field 'etGetpwdregister'");
		target.etGetpwdregister = (EditText) view;
		view = finder.findRequiredView(source, R.id.tv_getpwd_time_register, "field 'tvGetpwdTimeregister' and method 'onClick'");
		target.tvGetpwdTimeregister = (TextView) view;
		 view.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				target.onClick(view);
			}
		});
   
		view = finder.findRequiredView(source, R.id.bt_next_register, "field 'btNextregister' and method 'onClick'");
		target.btNextregister = (Button) view;
		 view.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				target.onClick(view);
			}
		});
   
		view = finder.findRequiredView(source, R.id.ll_selected, "field 'll_selected' and method 'onClick'");
		target.ll_selected = (LinearLayout) view;
		 view.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				target.onClick(view);
			}
		});
   
		view = finder.findRequiredView(source, R.id.iv_selected, "field 'ivSelected' and method 'onClick'");
		target.ivSelected = (ImageView) view;
		 view.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				target.onClick(view);
			}
		});
   
		view = finder.findRequiredView(source, R.id.tv_selected, "field 'tvSelected' and method 'onClick'");
		target.tvSelected = (TextView) view;
		 view.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				target.onClick(view);
			}
		});
   
 
	}

	/**
	 * Clears every reference that inject set. Nothing here removes the click listeners from the
	 * views themselves.
	 */
	public static void reset(RegisterActivity target)
	{
		target.iv_black =    null;
		target.tv_toolcontent =    null;
		target.etPhoneregister =    null;
		target.etGetpwdregister =    null;
		target.tvGetpwdTimeregister =    null;
		target.btNextregister =    null;
		target.ll_selected =    null;
		target.ivSelected =    null;
		target.tvSelected =    null;
  
	}
}
