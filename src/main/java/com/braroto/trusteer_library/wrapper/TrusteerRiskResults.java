/*
 * Records one pinpoint notification: the command and activity it was made for, the TAS return code
 * with its text, and whether it succeeded.
 */
package com.braroto.trusteer_library.wrapper;

import java.io.Serializable;

/**
 * Objeto que con los resultados de una operación.
 */
public class TrusteerRiskResults implements Serializable {

    private String activity;

    private String commandName;
    private int resultCode;
    private String resultTranslate;
    /**
     * Stays false unless TAS returned 0; when the SDK is not initialized or no session exists, no
     * call is made, so resultCode keeps its default 0 and resultTranslate stays null while this
     * remains false.
     */
    private boolean operationResult = false;

    public TrusteerRiskResults(String commandName){
        this.setCommandName(commandName);
    }
    public TrusteerRiskResults(){
    }

    public String getActivity() {
        return activity;
    }

    public String getCommandName(){
        return this.commandName;
    }

    public int getResultCode(){
        return resultCode;
    }

    public String getResultTranslate(){
        return resultTranslate;
    }

    public boolean isOperationResult() {
        return operationResult;
    }

    public void setActivity(String activity) {
        this.activity = activity;
    }

    public void setCommandName(String command){
        commandName = command;
    }

    public void setOperationResult(boolean operationResult) {
        this.operationResult = operationResult;
    }

    public void setResultCode(int result){ this.resultCode = result;}

    public void setResultTranslate(String descripcion){ this.resultTranslate = descripcion;}
}
