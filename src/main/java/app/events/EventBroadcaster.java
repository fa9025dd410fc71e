/*
 * Publishes an event object to every registered observer in one call.
 */
package app.events;

import java.util.Observable;

public class EventBroadcaster extends Observable {

    public void publish(Object evt) {
        setChanged();//设置观察者模式的变化标识
        notifyObservers(evt);
    }
}
