/*
 * Holds no data; posting one is the entire message.
 */
package com.solmelio.gansu.dao.model.events;

public class SubRefreshEvent {
}
