package com.cytedor.iroad.bean;

/**
 * The count answer that CuringReportCountCallBack reads; no caller reads a field of it.
 */
public class CuringReportCount {
}
