/*
 * Holds one plan id, written through setPlanId; nothing here reads it back.
 */
package com.dalveno.generic.dto;

/**
 * A plan approval: the plan approved.
 */
public class ApprovePlanDTO {
  private Long planId;

  public void setPlanId(Long planId) {
    this.planId = planId;
  }
}
