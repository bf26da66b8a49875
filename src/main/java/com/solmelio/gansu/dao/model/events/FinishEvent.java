package com.solmelio.gansu.dao.model.events;

/**
 * description: eventbus的结束事件
 */
public class FinishEvent {
}
