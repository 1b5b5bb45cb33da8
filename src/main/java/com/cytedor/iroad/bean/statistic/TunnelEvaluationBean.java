package com.cytedor.iroad.bean.statistic;

/**
 * statistic/tunnel/statisEvaluateTunnel.json: tunnels by rating (count, length km, share).
 */
public class TunnelEvaluationBean extends BridgeEvaluation {
}
