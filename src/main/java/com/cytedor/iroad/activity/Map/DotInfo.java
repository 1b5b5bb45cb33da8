package com.cytedor.iroad.activity.Map;

/**
 * A single point of Map_Activity. Map_Activity keeps a list of them that nothing fills; its markers
 * carry the MapRequest beans themselves.
 */
public class DotInfo {
}
