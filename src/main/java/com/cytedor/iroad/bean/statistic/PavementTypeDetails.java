package com.cytedor.iroad.bean.statistic;

public class PavementTypeDetails {


}
