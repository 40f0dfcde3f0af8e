package app.connectivity;

import app.setup.ProgressState;

import app.viewmodel2.FlowViewModel;

import app.setup2.ApplianceState;

import app.care.debugmenu.AppState;

import app.coroutine5.CloudFactory;

import app.coroutine5.Dispatchers;

/**
 * Reads the provisioning state from the view model's state at construction time, so a change made
 * later is not seen here.
 */
public final class ProvisioningLoader {
   public final FlowViewModel viewModel;
   public ApplianceState provisioningRepo;
   public ProgressState progressState;

   public ProvisioningLoader(FlowViewModel viewModel) {
      this.viewModel = viewModel;
      this.provisioningRepo = ((AppState)viewModel.getState()).provisioningState;
      // Starts work on the Default dispatcher right away, so the constructor returns before that
      // work finishes.
      CloudFactory.launch(CloudFactory.scopeOf(Dispatchers.Default), null, null, new ScanCoroutine(this, null), 3);
   }
}
