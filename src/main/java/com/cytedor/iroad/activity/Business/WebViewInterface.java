/*
 * Single-method callback handed to WebViewUtil.setCallBackListener; WebViewActivity2 implements it
 * with an empty body.
 */
package com.cytedor.iroad.activity.Business;

public interface WebViewInterface {
     void  loadPageComplete();
}
