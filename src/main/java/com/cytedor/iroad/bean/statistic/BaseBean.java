/*
 * Empty class implementing Serializable; subclasses inherit that marker with no added members.
 */
package com.cytedor.iroad.bean.statistic;

import java.io.Serializable;

public class BaseBean implements Serializable{

}
