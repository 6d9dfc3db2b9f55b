// Stands in for the iFLY ad SDK (com.shu.priory): what the download dialog of an app ad shows.
package com.shu.priory.bean;

public class DownloadDialogInfo {
}
