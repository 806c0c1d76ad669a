package com.braroto.abancanetwork.model;

import java.util.concurrent.LinkedBlockingQueue;

/**
 * Clase <i>ModelActionQueue</i>. Implementa una cola de acciones que se ejecutan una tras otra de
 * forma asíncrona gracias a una implementación del patrón observador. En cuanto el observado responde,
 * nos invoca.
 *
 */
public class ModelActionQueue implements ModelActionStatusListener{

    private static ModelActionQueue instance;
    private boolean runningQueue = false;
    private LinkedBlockingQueue<ModelAction> queue;

    public static ModelActionQueue getInstance() {
        if (instance == null) {
            instance = new ModelActionQueue();
        }

        return instance;
    }

    public ModelActionQueue() {
        // Unbounded, so add() never refuses an action.
        queue = new LinkedBlockingQueue<ModelAction>();
    }

    /**
     * Sets the running flag before execute() so that a finish callback fired from inside execute()
     * still sees the queue as running.
     */
    private void processNext(ModelAction action) {
        int i = queue.size();
        runningQueue = true;
        action.execute();
    }

    /**
     * The head of the queue is the action in progress. A new action starts at once only when
     * nothing is running.
     */
    public void addToQueue(ModelAction action) {
        action.setStatusListener(this);
        // empezamos de cero
        if (queue.size() == 0) {
            runningQueue = false;
        }
        queue.add(action);
        if (!runningQueue) {
            processNext(action);
        }
    }

    public void cancelQueue() {
        queue.clear();
        runningQueue = false;
    }

    @Override
    public void notifyFinished(ModelAction action) {
        // Drops the finished head, then starts the next head if there is one.
        if (queue.size() > 0) {
            // Una acción que ya no está en cabeza (cola cancelada) no afecta a la actual.
            if (queue.peek() != action) {
                return;
            }
            queue.remove();
            if (queue.size() > 0) {
                processNext(queue.element());
            } else {
                runningQueue = false;
            }
        } else {
            runningQueue = false;
        }
    }
}
