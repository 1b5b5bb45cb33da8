package com.cytedor.iroad.activity.highways.bean;

import java.util.List;

/**
 * Event types as the caller wraps them: {"eventlist": [{"SJLX"}, ...]}.
 */
public class EventBean {

    private List<EventlistBean> eventlist;

    public List<EventlistBean> getEventlist() {
        return eventlist;
    }

    public static class EventlistBean {
        private String SJLX;

        public String getSJLX() {
            return SJLX;
        }
    }
}
