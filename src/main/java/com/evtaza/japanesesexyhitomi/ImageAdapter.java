/*
 * Supplies the grid cells for a list of DataModel items: each cell shows the item's title,
 * duration and thumbnail, plus a download icon that starts a YoutubVideoDownload when no matching
 * .mp4 file is on external storage yet. setList has to be called before the grid asks for rows,
 * because getCount and getView read listSet directly. Recycled rows keep their child views in a
 * RecordHolder stored as the row's tag, so the lookups happen only once per inflated row.
 */
package com.evtaza.japanesesexyhitomi;

import android.app.Activity;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtaza.japanesesexyhitomi.comman.DataModel;
import com.evtaza.japanesesexyhitomi.comman.YoutubVideoDownload;
import com.evtaza.japanesesexyhitomi.imagloder.ImageLoader;

import java.io.File;
import java.util.ArrayList;

public class ImageAdapter extends BaseAdapter {
	private Activity mContext;
	private ArrayList<DataModel> listSet ;
	ImageLoader mLoader;

	private int width;
	private int height ;
	private LayoutInflater mInflater;
	static class RecordHolder {
		FrameLayout frameLayout;
		TextView title;
		TextView time;
		ImageView img;
		ImageView imgDown;
	}	
	
	/**
	 * Screen size is read once here, and width later sizes every cell.
	 */
	public ImageAdapter(Activity c) {
		mContext = c;
		mLoader = new ImageLoader(mContext);
		mInflater= LayoutInflater.from(mContext);
		DisplayMetrics metrics = mContext.getResources().getDisplayMetrics();
		width = metrics.widthPixels;
		height = metrics.heightPixels;
	}

	@Override
	public int getCount() {
		// listSet is null until setList runs, so calling this earlier throws NullPointerException.
		return listSet.size();
	}

	@Override
	public Object getItem(int position) {
		return listSet.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		RecordHolder holder = null;
		View row = convertView;
		
		// Inflation, view lookups and sizing are done only for a fresh row; a recycled row reuses
		// its holder and gets only its content rebound below.
		if (row == null) {
			row = mContext.getLayoutInflater().inflate(R.layout.grid_row, parent, false);
			holder = new RecordHolder();
			holder.frameLayout=(FrameLayout)row.findViewById(R.id.frameLayout);
			holder.title = (TextView) row.findViewById(R.id.grid_row1_title);
			holder.time = (TextView) row.findViewById(R.id.grid_row1_time);
			holder.img=(ImageView)row.findViewById(R.id.grid_row1_video_img);
			holder.imgDown=(ImageView)row.findViewById(R.id.grid_row1_imgDown);
			
			// Each cell frame is half the screen width wide and a third of it tall, so a 1080 px
			// wide screen gives 540 by 360.
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width/2,width/3);
			holder.frameLayout.setLayoutParams(lp);
			row.setTag(holder);
		} else {
			holder = (RecordHolder) row.getTag();
		}

		holder.time.setText(listSet.get(position).getTime());
		holder.title.setText(listSet.get(position).getTital());
		mLoader.DisplayImage(listSet.get(position).getImgUrl(),holder.img);
		holder.img.setScaleType(ImageView.ScaleType.FIT_XY);
		// The video id is kept on the icon so the click handler reads it from the clicked view,
		// not from a position captured when the row was bound.
		holder.imgDown.setTag(listSet.get(position).getVideoId());
		holder.imgDown.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The target is externalStorage/<videoId>.mp4; if that file already exists, the
				// click does nothing.
				File file=new File(Environment.getExternalStorageDirectory()+"/"+v.getTag().toString()+".mp4");
				if(!file.exists()){
				new YoutubVideoDownload(mContext).execute(v.getTag().toString());
				}
			}
		});

		return row;
	}
	/**
	 * Only the reference is stored; nothing here tells the grid to refresh.
	 */
	public void setList(ArrayList<DataModel> ds){

		listSet=ds;
	}

}
