package com.elroro.core.models;

import com.braroto.abancanetwork.model.ModelAction;

/**
 * A remote operation whose risk the application evaluates with Trusteer before it runs.
 */
public abstract class TrusteerModelAction extends ModelAction {
}
